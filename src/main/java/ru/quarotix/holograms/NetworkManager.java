/*
 * Reads labels sent on the "holoTicks" channel and hands each one to HologramsMod.addText, which
 * spawns it on the client.
 */
package ru.quarotix.holograms;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public final class NetworkManager implements IPacketHandler {
    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        // The channel name is compared ignoring case.
        if (packet.field_73630_a.equalsIgnoreCase("holoTicks")) {
            ByteArrayInputStream bais = new ByteArrayInputStream(packet.field_73629_c);
            DataInputStream dis = new DataInputStream(bais);
            // The payload is a readUTF string (a two-byte length, then modified UTF-8), followed
            // by x, y and z as big-endian doubles. A short or malformed payload throws
            // IOException, which prints the stack trace and adds no label.
            try {
                String text = dis.readUTF();
                double x = dis.readDouble();
                double y = dis.readDouble();
                double z = dis.readDouble();
                HologramsMod.addText(text, x, y, z);
                dis.close();
                bais.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
