// Stand-in for Minecraft's pong packet (intermediary class_2923), with its time.
package net.minecraft;

public record class_2923(long comp_2201) {
}
