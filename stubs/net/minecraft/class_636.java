// Stand-in for Minecraft's client interaction manager (intermediary class_636, Mojang name MultiPlayerGameMode).
// Each action prints what it carries out and returns what an action that went ahead returns.
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        System.out.println("game: " + player + " attacks " + target);
    }

    public boolean method_2910(class_2338 position, class_2350 direction) {
        System.out.println("game: start destroying " + position + " from " + direction);
        return true;
    }

    public boolean method_2902(class_2338 position, class_2350 direction) {
        System.out.println("game: continue destroying " + position + " from " + direction);
        return true;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        System.out.println("game: " + player + " uses the item in " + hand + " hand");
        // Always success in this stub; Minecraft's version sends the use to the server and returns
        // pass for a player in spectator mode.
        return class_1269.field_5812;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 result) {
        System.out.println("game: " + player + " uses the item in " + hand + " hand on " + result);
        return class_1269.field_5812;
    }

    public class_1269 method_2905(class_1657 player, class_1297 target, class_1268 hand) {
        System.out.println("game: " + player + " interacts with " + target + " using " + hand + " hand");
        return class_1269.field_5812;
    }

    public class_1269 method_2917(class_1657 player, class_1297 target, class_3966 ray, class_1268 hand) {
        System.out.println("game: " + player + " interacts with " + target + " at " + ray + " using " + hand + " hand");
        return class_1269.field_5812;
    }
}
