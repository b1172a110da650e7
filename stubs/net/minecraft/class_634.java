// Stand-in for Minecraft's client packet listener (intermediary class_634, Mojang name ClientPacketListener).
package net.minecraft;

public class class_634 {
    public void method_12666(class_2923 packet) {
        System.out.println("game: pong " + packet.comp_2201());
    }
}
