// Stand-in for Minecraft's entity hit result (intermediary class_3966): the point on the entity that was hit.
package net.minecraft;

public record class_3966(double x, double y, double z) {
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
