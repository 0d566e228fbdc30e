// Stand-in for Forge's EventBus: hands each posted event to the @ForgeSubscribe methods that take it.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventBus {
    private final Map<Method, Object> handlers = new LinkedHashMap<Method, Object>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(ForgeSubscribe.class)) {
                handlers.put(method, target);
            }
        }
    }

    /**
     * Unlike Forge's post, this ignores priorities and cancellation and returns no cancelled flag.
     */
    public void post(Object event) {
        handlers.forEach((method, target) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(target, event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
