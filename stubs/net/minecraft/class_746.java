// Stand-in for Minecraft's local player on the client (intermediary class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(String name) {
        super(name);
    }
}
