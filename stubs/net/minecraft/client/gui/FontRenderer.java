// Stand-in for Minecraft's FontRenderer: draws go into GL11's record.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6; // 6 pixels a character
    }

    public void func_78261_a(String text, int x, int y, int color) {
        GL11.record("drawString", text, x, y, color, "shadow");
    }

    public void func_78276_b(String text, int x, int y, int color) {
        GL11.record("drawString", text, x, y, color, "no shadow");
    }
}
