// Stand-in for Forge's RenderWorldLastEvent.
package net.minecraftforge.client.event;

public class RenderWorldLastEvent {
    public final float partialTicks;

    /**
     * Carries no RenderGlobal context, unlike Forge's event.
     */
    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
