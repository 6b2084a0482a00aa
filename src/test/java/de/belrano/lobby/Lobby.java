package de.belrano.lobby;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

/**
 * LobbySystem inside the stand-in server, loaded from its classes folder as the server loads a
 * jar, against the MySQL server of the default config. The working folder is the test JVM's.
 */
class Lobby {

    static final String PREFIX = "§8[§6Lobby§8] §7";

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CraftServer server;
    final Plugin plugin;
    private int seen;

    /**
     * Starts on the existing tables, warps and config, as after a restart.
     */
    Lobby() throws IOException {
        server = new CraftServer(new File("."), new PrintStream(bytes, true, "UTF-8"));
        plugin = server.loadPlugin(new File(System.getProperty("plugin.classes")));
    }

    /**
     * Starts with no tables and no plugin folder. Pairs of texts, when given, are replaced in the
     * default config, which is put in place before the start.
     */
    static Lobby fresh(String... replacements) throws SQLException, IOException {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/lobby", "lobby", "lobby");
             Statement statement = connection.createStatement()) {
            for (String table : new String[] {"Coins", "Settings", "Koepfe", "Boots", "Ballons"})
                statement.executeUpdate("DROP TABLE IF EXISTS " + table);
        }
        Path folder = Paths.get("plugins");
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        if (replacements.length > 0) {
            String config = new String(Files.readAllBytes(Paths.get(System.getProperty("plugin.classes"), "config.json")), UTF_8);
            for (int i = 0; i < replacements.length; i += 2)
                config = config.replace(replacements[i], replacements[i + 1]);
            Files.createDirectories(Paths.get("plugins/LobbySystem"));
            Files.write(Paths.get("plugins/LobbySystem/config.json"), config.getBytes(UTF_8));
        }
        return new Lobby();
    }

    /**
     * Runs console actions and returns all the server printed since the last call.
     */
    String run(String... actions) {
        for (String action : actions)
            server.console(action);
        String all = new String(bytes.toByteArray(), UTF_8);
        String out = all.substring(seen);
        seen = all.length();
        return out;
    }

    String stop() {
        server.stop();
        return run();
    }
}
