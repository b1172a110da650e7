// Stand-in for Minecraft's direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 {
    field_11033, field_11036, field_11043, field_11035, field_11039, field_11034;

    @Override
    public String toString() {
        return "down up north south west east".split(" ")[ordinal()];
    }
}
