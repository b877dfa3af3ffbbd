// Stand-in for AE2's WidgetContainer.
package appeng.client.gui;

import java.util.*;

public class WidgetContainer {
    private final Map<String, Object> widgets = new HashMap<>();

    public void add(String id, Object widget) {
        widgets.put(id, widget);
    }

    public Object get(String id) {
        return widgets.get(id);
    }
}
