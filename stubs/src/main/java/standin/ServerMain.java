// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, runs one action a line from standard input, then disables it.
package standin;

import java.io.*;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerMain {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(ServerMain.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
        Server server = new Server();
        PluginManager pm = server.getPluginManager();
        for (String node : permissions.keySet()) {
            if (Boolean.TRUE.equals(permissions.get(node).get("default"))) server.defaultPermissions.add(node);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(server, (String) yml.get("name"), String.valueOf(yml.get("version")));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String[] w = line.split(" +");
            Player p = w.length > 1 ? server.players.get(w[1]) : null;
            if (w[0].startsWith("/")) {
                command(plugin, commands, new CommandSender(server, "console", true), w, 0);
            } else if (w.length > 1 && w[1].startsWith("/")) {
                command(plugin, commands, server.players.get(w[0]), w, 1);
            } else if (w[0].equals("join")) {
                server.players.put(w[1], p = new Player(server, w[1]));
                pm.callEvent(new PlayerJoinEvent(p));
            } else if (w[0].equals("op")) {
                p.op = true;
            } else if (w[0].equals("give")) {
                p.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET, Integer.parseInt(w[2])));
            } else if (w[0].equals("sign")) {
                server.world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.SIGN_POST);
            } else if (w[0].equals("look")) {
                p.target = server.world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            } else if (w[0].equals("write")) {
                String[] lines = {w.length > 2 ? line.split(" +", 3)[2] : "", "", "", ""};
                SignChangeEvent event = new SignChangeEvent(p, lines);
                pm.callEvent(event);
                if (!event.isCancelled()) {
                    Sign s = p.target.getState();
                    for (int i = 0; i < 4; i++) s.setLine(i, lines[i]);
                    s.update();
                }
            } else if (w[0].equals("break")) {
                BlockBreakEvent event = new BlockBreakEvent(p.target, p);
                pm.callEvent(event);
                if (!event.isCancelled()) p.target.setType(Material.AIR);
            } else if (w[0].equals("show")) {
                Sign s = p.target.getState();
                String text = w[1] + ": " + p.getInventory().amount(Material.GOLD_NUGGET) + " gold nuggets; block " + p.target.getTypeId() + " reads ";
                for (int i = 0; i < 4; i++) text += "|" + s.getLine(i);
                System.out.println(text);
            }
        }
        plugin.onDisable();
    }

    private static void command(JavaPlugin plugin, Map<String, Map<String, Object>> commands, CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        for (String name : commands.keySet()) {
            Object aliases = commands.get(name).get("aliases");
            if (name.equalsIgnoreCase(label) || aliases instanceof List && ((List<?>) aliases).contains(label)) {
                try {
                    // The boolean that onCommand returns is ignored here, whereas Bukkit sends the
                    // command's usage text from plugin.yml when it gets false.
                    plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(w, at + 1, w.length));
                } catch (Exception e) {
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                    e.printStackTrace();
                }
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }
}
