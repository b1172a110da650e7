// Stand-in for Minecraft's action result (intermediary class_1269).
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811, field_5814;

    @Override
    public String toString() {
        return "success pass fail".split(" ")[ordinal()];
    }
}
