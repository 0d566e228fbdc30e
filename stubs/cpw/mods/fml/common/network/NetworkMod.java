// Stand-in for FML's @NetworkMod.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Members lack FML's defaults here.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
    String[] channels();
    boolean clientSideRequired();
    Class<? extends IPacketHandler> packetHandler();
}
