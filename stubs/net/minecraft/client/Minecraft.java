// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    /** Frames in the last second, set by the host. */
    public static int field_71470_ab;
    public final GameSettings field_71474_y = new GameSettings();
    public final Entity field_71439_g = new Entity();
    public final FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return instance;
    }
}
