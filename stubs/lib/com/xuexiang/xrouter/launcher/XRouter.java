package com.xuexiang.xrouter.launcher;

import com.xuexiang.xrouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for XRouter (not served here): register(service, provider) records a service;
 * navigation(service) gives it back; inject(target) runs the target class's generated
 * "<Class>$$XRouter$$AutoWired" injector when there is one.
 */
public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> service, T provider) {
        services.put(service, provider);
    }

    public <T> T navigation(Class<T> service) {
        return service.cast(services.get(service));
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$XRouter$$AutoWired",
                    true, target.getClass().getClassLoader());
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no @AutoWired fields in this class
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
