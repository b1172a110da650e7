// Stand-in for Minecraft's entity hit result (intermediary class_3966): the entity and the point on it that was hit.
package net.minecraft;

public record class_3966(class_1297 entity, double x, double y, double z) {
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
