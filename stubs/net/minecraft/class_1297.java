// Stand-in for Minecraft's entity (intermediary class_1297), known here by a name.
package net.minecraft;

public class class_1297 {
    private final String name;

    public class_1297(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
