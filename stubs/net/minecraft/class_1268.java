// Stand-in for Minecraft's hand (intermediary class_1268).
package net.minecraft;

public enum class_1268 {
    field_5808("main"), field_5810("off");

    private final String name;

    class_1268(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
