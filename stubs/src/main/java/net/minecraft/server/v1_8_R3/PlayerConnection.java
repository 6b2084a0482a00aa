// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The client's side of the scoreboard, as the packets sent to it describe it. */
public class PlayerConnection {
    /** Objective name to display name. */
    private final Map<String, String> objectives = new HashMap<String, String>();
    /** Objective name to (line text to score). */
    private final Map<String, Map<String, Integer>> scores = new HashMap<String, Map<String, Integer>>();
    private String sidebar;

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutScoreboardObjective) {
            PacketPlayOutScoreboardObjective p = (PacketPlayOutScoreboardObjective) packet;
            if (p.mode == 0) {
                objectives.put(p.name, p.displayName);
                scores.remove(p.name);
            } else if (p.mode == 1) {
                objectives.remove(p.name);
                scores.remove(p.name);
                if (p.name.equals(sidebar)) {
                    sidebar = null;
                }
            } else if (p.mode == 2 && objectives.containsKey(p.name)) {
                objectives.put(p.name, p.displayName);
            }
        } else if (packet instanceof PacketPlayOutScoreboardDisplayObjective) {
            PacketPlayOutScoreboardDisplayObjective p = (PacketPlayOutScoreboardDisplayObjective) packet;
            if (p.slot == 1) {
                sidebar = p.name;
            }
        } else if (packet instanceof PacketPlayOutScoreboardScore) {
            PacketPlayOutScoreboardScore p = (PacketPlayOutScoreboardScore) packet;
            Map<String, Integer> lines = scores.get(p.objective);
            if (lines == null) {
                lines = new LinkedHashMap<String, Integer>();
                scores.put(p.objective, lines);
            }
            lines.put(p.line, p.score);
        }
    }

    /** The sidebar's title, or null when no known objective is in the sidebar. */
    public String getSidebarTitle() {
        return sidebar == null ? null : objectives.get(sidebar);
    }

    /** The sidebar's lines as "text (score)", highest score first (ties by text). */
    public List<String> getSidebarLines() {
        List<String> result = new ArrayList<String>();
        if (getSidebarTitle() == null || !scores.containsKey(sidebar)) {
            return result;
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(scores.get(sidebar).entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                int c = Integer.compare(b.getValue(), a.getValue());
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            }
        });
        for (Map.Entry<String, Integer> entry : entries) {
            result.add(entry.getKey() + " (" + entry.getValue() + ")");
        }
        return result;
    }
}
