// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** Only int values. */
public class NBTTagCompound {
    private final Map<String, Integer> values = new HashMap<String, Integer>();

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    /** 0 when absent. */
    public int getInt(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }
}
