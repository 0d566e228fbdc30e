// Stand-in for LWJGL's GL11, the renderer: records each call instead of drawing.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GL11 {
    public static final int GL_LIGHTING = 0x0B50, GL_DEPTH_TEST = 0x0B71, GL_BLEND = 0x0BE2,
        GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final List<String> calls = new ArrayList<String>();

    /**
     * Each GL method below only appends a line to calls and draws nothing, unlike LWJGL, which
     * sends it to OpenGL.
     */
    public static void record(String name, Object... args) {
        calls.add(name + " " + Arrays.toString(args));
    }

    public static void glColor4f(float r, float g, float b, float a) { record("glColor4f", r, g, b, a); }
    public static void glPushMatrix() { record("glPushMatrix"); }
    public static void glPopMatrix() { record("glPopMatrix"); }
    public static void glTranslatef(float x, float y, float z) { record("glTranslatef", x, y, z); }
    public static void glRotatef(float angle, float x, float y, float z) { record("glRotatef", angle, x, y, z); }
    public static void glScalef(float x, float y, float z) { record("glScalef", x, y, z); }
    public static void glEnable(int cap) { record("glEnable", cap); }
    public static void glDisable(int cap) { record("glDisable", cap); }
    public static void glDepthMask(boolean flag) { record("glDepthMask", flag); }
    public static void glBlendFunc(int sfactor, int dfactor) { record("glBlendFunc", sfactor, dfactor); }
}
