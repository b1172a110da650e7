// Stand-in for Minecraft's block hit result (intermediary class_3965): the block that was hit.
package net.minecraft;

public record class_3965(class_2338 block) {
    @Override
    public String toString() {
        return "block " + block;
    }
}
