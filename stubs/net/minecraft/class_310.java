// Stand-in for Minecraft's game client (intermediary class_310, Mojang name Minecraft).
package net.minecraft;

public class class_310 {
    public class_746 field_1724;

    public boolean method_1536() {
        System.out.println("game: " + field_1724 + " starts an attack");
        return true;
    }
}
