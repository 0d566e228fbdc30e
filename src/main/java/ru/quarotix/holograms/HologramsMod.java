/*
 * Spawns floating text labels at world positions on the client and animates them. addText, which
 * NetworkManager also calls for each packet, places a label at a random offset and picks a random
 * end point. drawParticles runs once per RenderWorldLastEvent to move, shrink and draw every label
 * in the shared static set. A client tick handler drops labels whose frame count has grown too
 * large. preInit must run, or neither the drawing nor the cleanup happens.
 */
package ru.quarotix.holograms;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.opengl.GL11;

@Mod(modid = "holoTicks", name = "holoTicks", version = "1.0")
@NetworkMod(channels = { "holoTicks" }, clientSideRequired = true, packetHandler = NetworkManager.class)
public class HologramsMod {
    public static Random rand = new Random();
    // Shared by addText, drawParticles and the tick handler. AnimatedText keeps Object equality,
    // so two labels with the same text and position are both kept.
    public static HashSet<AnimatedText> particles = new HashSet<AnimatedText>();

    // Nothing is added when field_74362_aa is 2. The start lies within 0.75 of posX and posZ, and
    // between posY - 0.6 and posY + 0.9 (posY - 1.1 + 0.5 plus up to 1.5). The end lies within 0.5
    // of the start horizontally and up to 1.5 above it.
    public static void addText(String text, double posX, double posY, double posZ) {
        if (Minecraft.func_71410_x().field_71474_y.field_74362_aa != 2)
        {
            double x;
            double y;
            double z;
            x = posX + (rand.nextDouble() - 0.5D) * 1.5D;
            y = posY - 1.1D + rand.nextDouble() * 1.5D + 0.5D;
            z = posZ + (rand.nextDouble() - 0.5D) * 1.5D;
            particles.add(new AnimatedText(text, (float)x, (float)y, (float)z, (float)(x + rand.nextDouble() - 0.5D), (float)(y + rand.nextDouble() * 1.5D), (float)(z + rand.nextDouble() - 0.5D)));
        }
    }


    @ForgeSubscribe
    public void onRenderWorld(RenderWorldLastEvent event) {
        drawParticles(event.partialTicks);
    }

    // Counts render frames, not game ticks. With field_71470_ab at, say, 50, each label covers
    // 1/50 of its remaining distance per frame for frames 1 to 40, so it slows but never quite
    // arrives. From frame 41 its scale is multiplied by 1 - 1/35 each frame, and the tick handler
    // removes it after frame 150.
    public static void drawParticles(float partialTicks) {
        particles.forEach(value -> {
            value.tick++;

            if (value.tick > Minecraft.field_71470_ab * 0.8D) {
                value.scale -= value.scale / (float)(Minecraft.field_71470_ab * 0.7D);
            } else {
                value.posX += (value.endPosX - value.posX) / Minecraft.field_71470_ab;
                value.posY += (value.endPosY - value.posY) / Minecraft.field_71470_ab;
                value.posZ += (value.endPosZ - value.posZ) / Minecraft.field_71470_ab;
            }
            drawText3D(value.name, value.posX, value.posY, value.posZ, partialTicks, value.scale, true);
        });
    }

    public static final void drawText3D(String text, float x, float y, float z, float partialTickTime, float scale, boolean shadow) {
        Minecraft mc = Minecraft.func_71410_x();
        RenderManager renderManager = RenderManager.field_78727_a;

        // Interpolates between two stored coordinates of field_71439_g by partialTickTime, so the
        // offset follows the viewer smoothly between ticks.
        float playerX = (float)(mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * partialTickTime);
        float playerY = (float)(mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * partialTickTime);
        float playerZ = (float)(mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * partialTickTime);

        float dx = x - playerX;
        float dy = y - playerY;
        float dz = z - playerZ;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
        GL11.glPushMatrix();
        GL11.glTranslatef(dx, dy, dz);
        GL11.glRotatef(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(renderManager.field_78732_j, 1.0F, 0.0F, 0.0F);
        // The negative X and Y scale flips the font's coordinates into the world's axes. With the
        // depth test and depth writes off, the label draws over blocks and hides nothing behind
        // it.
        GL11.glScalef(-scale, -scale, scale);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Drawing from -textWidth / 2 centres the string on the label's position. drawParticles
        // passes shadow as true, so it always takes the first branch.
        int textWidth = mc.field_71466_p.func_78256_a(text);

        if (shadow) {
            mc.field_71466_p.func_78261_a(text, -textWidth / 2, 0, 0xffffff);
        } else {
            mc.field_71466_p.func_78276_b(text, -textWidth / 2, 0, 0xffffff);
        }

        // Lighting, blending, depth state and colour are put back before popping the matrix so later
        // rendering is not affected.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registering this instance lets onRenderWorld receive RenderWorldLastEvent; without it no
        // label is drawn.
        MinecraftForge.EVENT_BUS.register(this);
        TickRegistry.registerTickHandler(new ITickHandler() {
            @Override
            public void tickStart(EnumSet<TickType> type, Object... tickData) {
                if (Minecraft.func_71410_x().field_71474_y.field_74362_aa != 2) {
                    // Removal runs at the start of each client tick, and only when field_74362_aa
                    // is not 2. A label is dropped once its frame count exceeds three times
                    // field_71470_ab.
                    particles.removeIf(val -> val.tick > Minecraft.field_71470_ab * 3.0D);
                }
            }

            @Override
            public void tickEnd(EnumSet<TickType> type, Object... tickData) {
            }

            @Override
            public EnumSet<TickType> ticks() {
                return EnumSet.of(TickType.CLIENT);
            }

            @Override
            public String getLabel() {
                return "hologramTestTicks";
            }
        }, Side.CLIENT);
    }

    // One label: a current position moved toward the end position, a scale that starts at 0.03 and
    // shrinks after the motion phase, and a count of frames drawn.
    public static class AnimatedText {
        public String name;
        public float posX;
        public float posY;
        public float posZ;
        public float endPosX;
        public float endPosY;
        public float endPosZ;
        public float scale;
        public int tick;

        public AnimatedText(String name, float x, float y, float z, float endX, float endY, float endZ) {
            this.name = name;
            this.posX = x;
            this.posY = y;
            this.posZ = z;
            this.endPosX = endX;
            this.endPosY = endY;
            this.endPosZ = endZ;
            this.tick = 0;
            this.scale = 0.03F;
        }
    }
}
