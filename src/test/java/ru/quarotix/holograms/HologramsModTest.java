/*
 * Drives the holograms mod through the example host and checks the shared particles queue and the
 * GL11 call record. The mod is loaded once for the class and the frame count is fixed at 60.
 * Before each test the queue is emptied and particles are set back to all, so no test sees
 * another's texts or setting. Helpers queue a text at a chosen age or post a render event, and
 * each test checks one stage: packet parsing, scatter, movement and drawing, shrinking, or
 * removal.
 */
package ru.quarotix.holograms;

import static org.junit.Assert.*;
import static ru.quarotix.holograms.HologramsMod.particles;

import cpw.mods.fml.common.network.IPacketHandler;
import example.HostExample;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.*;
import org.lwjgl.opengl.GL11;

import ru.quarotix.holograms.HologramsMod.AnimatedText;

public class HologramsModTest {
    private static IPacketHandler handler;

    @BeforeClass
    public static void load() throws Exception {
        handler = HostExample.loadMod();
        Minecraft.field_71470_ab = 60;
    }

    @Before
    public void reset() {
        particles.clear();
        // 0 means all particles; the minimal-particles test sets 2, and this undoes it.
        Minecraft.func_71410_x().field_71474_y.field_74362_aa = 0;
    }

    private static void send(String channel, byte[] data) {
        // Manager and player are passed as null, so the handler may use neither.
        handler.onPacketData(null, new Packet250CustomPayload(channel, data), null);
    }

    private static AnimatedText queue(int tick) {
        AnimatedText text = new AnimatedText("Hi", 0, 0, 0, 60, 60, 60);
        // Setting the age directly lets a test start a text at any point in its life.
        text.tick = tick;
        particles.add(text);
        return text;
    }

    private static void render() {
        // Partial tick 0.5 puts the player halfway between its previous and current positions.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.5F));
    }

    @Test
    public void packetQueuesTextNearItsPoint() throws Exception {
        byte[] data = HostExample.payload("Hi", 10, 64, -5);
        send("holoTicks", data);
        assertEquals("Hi", particles.iterator().next().name);
        // The 0.76 tolerance covers the scatter of up to 0.75 that the next test bounds.
        assertEquals(10, particles.iterator().next().posX, 0.76);
        // Case ignored; another channel or a short payload queues nothing.
        send("HOLOTICKS", data);
        send("other", data);
        send("holoTicks", Arrays.copyOf(data, data.length - 1));
        assertEquals(2, particles.size());
    }

    @Test
    public void scatterStaysWithinTheStatedBounds() {
        for (int i = 0; i < 1000; i++) {
            HologramsMod.addText("Hi", 0, 64, 0);
        }
        for (AnimatedText t : particles) {
            // The start lies within 0.75 of the point sideways and from 0.6 below to 0.9 above it.
            // The end lies up to 0.5 sideways of the start and up to 1.5 above it. The 0.0001
            // extras allow for float rounding.
            assertTrue(Math.abs(t.posX) <= 0.75 && Math.abs(t.posZ) <= 0.75 && t.posY >= 63.4F && t.posY <= 64.9F);
            assertTrue(Math.abs(t.endPosX - t.posX) <= 0.5001 && Math.abs(t.endPosZ - t.posZ) <= 0.5001);
            assertTrue(t.endPosY >= t.posY && t.endPosY <= t.posY + 1.5001);
        }
    }

    @Test
    public void renderMovesTextAndDrawsItFacingTheCameraWithOrWithoutShadow() {
        AnimatedText text = queue(0);
        Entity player = Minecraft.func_71410_x().field_71439_g;
        player.field_70137_T = 60;
        player.field_70165_t = player.field_70163_u = player.field_70161_v = 64;
        // Yaw 30 and pitch 20 come back as the -30 and 20 rotations checked below.
        RenderManager.field_78727_a.field_78735_i = 30;
        RenderManager.field_78727_a.field_78732_j = 20;
        render();
        // 1/60 of the way; the player is at 32, 62, 32 between its ticks.
        assertEquals(1, text.posX, 1e-6);
        HologramsMod.drawText3D("Hi", 0, 0, 0, 0, 0.03F, false);
        // containsAll ignores order and extra entries in a record that is never cleared. -6 is
        // minus half the stub font's 12-pixel width of "Hi", 16777215 is white, and 2896 and 3042
        // are GL_LIGHTING and GL_BLEND.
        assertTrue(GL11.calls.containsAll(Arrays.asList("glTranslatef [-31.0, -61.0, -31.0]", "glRotatef [-30.0, 0.0, 1.0, 0.0]",
                "glRotatef [20.0, 1.0, 0.0, 0.0]", "glScalef [-0.03, -0.03, 0.03]", "drawString [Hi, -6, 0, 16777215, shadow]",
                "drawString [Hi, -6, 0, 16777215, no shadow]", "glEnable [2896]", "glDisable [3042]")));
    }

    @Test
    public void textMovesUntilTick48ThenOnlyShrinks() {
        AnimatedText moving = queue(47), shrinking = queue(48);
        render();
        assertTrue(moving.posX > 0 && moving.scale == 0.03F);
        assertEquals(0, shrinking.posX, 0);
        assertEquals(0.03F * 41 / 42, shrinking.scale, 1e-6);
    }

    @Test
    public void clientTickDropsTextsPastThreeSeconds() {
        // Tick 180 is kept and 181 dropped, so the limit is inclusive.
        AnimatedText kept = queue(180);
        queue(181);
        HostExample.clientTick();
        assertEquals(Arrays.asList(kept), Arrays.asList(particles.toArray()));
    }

    @Test
    public void minimalParticlesNeitherQueueNorDrop() {
        AnimatedText old = queue(181);
        Minecraft.func_71410_x().field_71474_y.field_74362_aa = 2;
        HologramsMod.addText("Hi", 0, 64, 0);
        HostExample.clientTick();
        assertEquals(Arrays.asList(old), Arrays.asList(particles.toArray()));
    }
}
