// Example host: does what Minecraft, FML and Forge do to run the mod.
package example;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import ru.quarotix.holograms.HologramsMod;

public class HostExample {
    public static IPacketHandler loadMod() throws Exception {
        Object mod = HologramsMod.class.newInstance();
        for (Method method : HologramsMod.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every @EventHandler method gets a pre-init event whatever its parameter type,
                // unlike FML, which passes each the event it declares.
                method.invoke(mod, new FMLPreInitializationEvent());
            }
        }
        // Unlike FML, nothing registers this handler for the annotation's channels, so callers
        // hand it packets on any channel.
        return HologramsMod.class.getAnnotation(NetworkMod.class).packetHandler().newInstance();
    }

    public static byte[] payload(String text, double x, double y, double z) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(text);
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(z);
        return bytes.toByteArray();
    }

    public static void clientTick() {
        TickRegistry.handlers.forEach((handler, side) -> {
            if (side == Side.CLIENT && handler.ticks().contains(TickType.CLIENT)) {
                handler.tickStart(EnumSet.of(TickType.CLIENT));
                handler.tickEnd(EnumSet.of(TickType.CLIENT));
            }
        });
    }

    public static void main(String[] args) throws Exception {
        IPacketHandler handler = loadMod();
        String channel = HologramsMod.class.getAnnotation(NetworkMod.class).channels()[0];
        for (int i = 0; i + 3 < args.length; i += 4) {
            byte[] data = payload(args[i], Double.parseDouble(args[i + 1]), Double.parseDouble(args[i + 2]), Double.parseDouble(args[i + 3]));
            handler.onPacketData(null, new Packet250CustomPayload(channel, data), null);
        }
        // The player stays at 0, 0, 0. Four seconds at 60 frames a second, a client tick every third.
        Minecraft.field_71470_ab = 60;
        for (int frame = 1; frame <= 240; frame++) {
            GL11.calls.clear();
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(frame % 3 / 3.0F));
            if (frame == 1 || frame == 60) {
                System.out.println("frame " + frame + ":");
                GL11.calls.forEach(call -> System.out.println("    " + call));
            }
            if (frame % 3 == 0) {
                clientTick();
            }
            if (frame % 60 == 0) {
                System.out.println("second " + frame / 60 + ": " + HologramsMod.particles.size() + " texts alive");
            }
        }
    }
}
