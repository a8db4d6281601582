// Stand-in for the Bukkit API's PluginManager: registers listeners and calls their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void unregisterEvents(Listener listener) {
		listeners.remove(listener);
	}

	/** Calls each handler whose parameter type the event is an instance of; one registered meanwhile waits for the next event. */
	public void callEvent(Event event) {
		for(Listener listener : new ArrayList<Listener>(listeners)) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(ReflectiveOperationException e) {
						System.out.println("Could not pass event " + event.getClass().getSimpleName());
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}
}
