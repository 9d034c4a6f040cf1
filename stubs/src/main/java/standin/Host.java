// Part of the host stand-in: the server itself (loading plug-ins, players, dispatching, the console).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plain stand-in of a Minecraft server: loads the plug-ins of plugins/, keeps worlds and players,
 * ticks the scheduler, and takes one console action a line (see README).
 */
public class Host extends Server {
    /** The loaded plug-ins, in load order. */
    public static final List<Plugin> plugins = new ArrayList<>();
    /** The description of the plug-in whose main class is being created. */
    public static PluginDescriptionFile loading;
    /** Every line shown so far, with its colour codes. */
    private static final List<String> log = new ArrayList<>();

    private boolean running = true;

    private final CommandSender console = new CommandSender() {
        @Override public void sendMessage(String message) { show("[console] " + message); }
        @Override public String getName() { return "CONSOLE"; }
        @Override public boolean hasPermission(String name) { return true; }
        @Override public boolean isOp() { return true; }
    };

    public Host(File folder) {
        super(folder);
        Bukkit.setServer(this);
        plugins.clear();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8) {
            @Override
            public void print(String text) {
                super.print(strip(text));
            }
        });
        Host host = new Host(new File("."));
        host.start(null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (host.running && (line = in.readLine()) != null) {
            host.run(line);
        }
        if (host.running) {
            host.shutdown();
        }
    }

    public static String strip(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-orx]", "");
    }

    /** Prints a line of what the players see, without colour codes. */
    public static void show(String line) {
        log.add(line);
        System.out.println(strip(line));
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Loads the plug-ins (every jar in plugins/, or the given main class with the plugin.yml of its
     * class path), calls onLoad, creates the worlds, then calls onEnable.
     */
    public void start(Class<? extends JavaPlugin> main) throws Exception {
        if (main != null) {
            try (InputStream yml = main.getClassLoader().getResourceAsStream("plugin.yml")) {
                load(new PluginDescriptionFile(yml), main);
            }
        } else {
            File[] jars = new File(getWorldContainer(), "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
            for (File jar : jars == null ? new File[0] : jars) {
                try (JarFile file = new JarFile(jar)) {
                    PluginDescriptionFile description = new PluginDescriptionFile(file.getInputStream(file.getEntry("plugin.yml")));
                    ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Host.class.getClassLoader());
                    load(description, Class.forName(description.getMain(), true, loader));
                } catch (Exception e) {
                    System.err.println("Could not load " + jar);
                    e.printStackTrace();
                }
            }
        }
        for (String name : List.of("world", "world_nether", "world_the_end")) {
            new File(getWorldContainer(), name).mkdirs();
            worlds.put(name, new World(name));
        }
        // Enabled strictly in load order after the worlds exist; a real server orders plug-ins by
        // depend and softdepend and enables those declaring load: STARTUP before the worlds.
        for (Plugin plugin : plugins) {
            show("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
            try {
                getPluginManager().enablePlugin(plugin);
            } catch (Throwable e) {
                System.err.println("Error occurred while enabling " + plugin.getName());
                e.printStackTrace();
            }
        }
        show("Done! One action a line; 'stop' ends.");
    }

    private void load(PluginDescriptionFile description, Class<?> main) throws Exception {
        show("Loading " + description.getName() + " v" + description.getVersion());
        loading = description;
        try {
            Plugin plugin = (Plugin) main.getDeclaredConstructor().newInstance();
            plugins.add(plugin);
            ((JavaPlugin) plugin).onLoad();
        } finally {
            loading = null;
        }
    }

    @Override
    public void shutdown() {
        stop("Server stopped");
    }

    @Override
    protected void restart() {
        stop("Server stopped for a restart");
    }

    private void stop(String how) {
        if (!running) {
            return;
        }
        for (int i = plugins.size() - 1; i >= 0; i--) {
            show("Disabling " + plugins.get(i).getName());
            getPluginManager().disablePlugin(plugins.get(i));
        }
        for (Player player : getOnlinePlayers()) {
            player.kickPlayer("Server closed");
        }
        running = false;
        show(how);
    }

    @Override
    public void reload() {
        // The same objects are disabled and enabled again without onLoad; a real server's reload
        // discards them and loads new instances from the jars.
        for (int i = plugins.size() - 1; i >= 0; i--) {
            getPluginManager().disablePlugin(plugins.get(i));
        }
        plugins.forEach(getPluginManager()::enablePlugin);
        show("Reload complete.");
    }

    /** Runs one console action; returns the lines shown meanwhile, with their colour codes. */
    public List<String> run(String line) {
        int from = log.size();
        String[] w = line.trim().split(" +");
        try {
            act(w, line.stripLeading());
        } catch (Exception e) {
            show("Cannot do '" + line.trim() + "': " + e);
        }
        return new ArrayList<>(log.subList(from, log.size()));
    }

    private void act(String[] w, String line) {
        String rest = w.length > 2 ? line.split(" +", 3)[2] : "";
        switch (w[0]) {
            case "join":
                join(w[1], Arrays.asList(w).contains("op"), Arrays.stream(w).filter(s -> s.startsWith("ping="))
                        .mapToInt(s -> Integer.parseInt(s.substring(5))).findFirst().orElse(0));
                return;
            case "tick":
                for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0 && running; n--) {
                    getScheduler().heartbeat();
                }
                return;
            case "kill":
                LivingEntity entity = new LivingEntity(EntityType.valueOf(w[1]), UUID.randomUUID(), getWorld("world_the_end").getSpawnLocation());
                show("[world_the_end] " + entity.getType() + " died");
                call(new EntityDeathEvent(entity));
                return;
            case "block":
                getWorld(w[1]).place(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5]));
                return;
            case "world":
                World world = getWorld(w[1]);
                show("[world " + world.getName() + "] time " + world.getTime() + " pvp " + world.getPVP()
                        + " naturalRegeneration " + world.getGameRuleValue(GameRule.NATURAL_REGENERATION)
                        + " keepInventory " + world.getGameRuleValue(GameRule.KEEP_INVENTORY)
                        + " border " + world.getWorldBorder().getCenter().getX() + "," + world.getWorldBorder().getCenter().getZ()
                        + " size " + world.getWorldBorder().getSize() + " whitelist " + hasWhitelist());
                return;
            case "stop":
                shutdown();
                return;
            case "cmd":
                if (w[1].equals("console")) {
                    dispatch(console, rest);
                    return;
                }
                break;
            default:
                break;
        }
        Player p = w.length > 1 ? getPlayer(w[1]) : null;
        if (p == null) {
            show(w.length > 1 ? "No player " + w[1] + " is online" : "Unknown action: " + line);
            return;
        }
        switch (w[0]) {
            case "quit" -> leave(p);
            case "cmd" -> dispatch(p, rest);
            case "tab" -> tab(p, rest);
            case "chat" -> chat(p, rest);
            case "click" -> click(p, Integer.parseInt(w[2]), w.length > 3 && w[3].equals("shift"));
            case "interact" -> call(new PlayerInteractEvent(p, w[2].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
            case "sneak" -> p.setSneaking(w[2].equals("on"));
            case "look" -> {
                Location at = p.getLocation();
                p.teleport(new Location(p.getWorld(), at.getX(), at.getY(), at.getZ(), Float.parseFloat(w[2]), Float.parseFloat(w[3])));
            }
            case "move" -> move(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "give" -> p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])))
                    .values().forEach(left -> show("[" + p.getName() + "] inventory full, " + left + " left over"));
            case "inv" -> {
                show("[" + p.getName() + " inventory]");
                for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
                    if (p.getInventory().getItem(slot) != null) {
                        show("  " + slot + " " + p.getInventory().getItem(slot));
                    }
                }
            }
            // Lowers health with no EntityDamageEvent, which a real server fires before any
            // damage.
            case "damage" -> p.setHealth(Math.max(0, p.getHealth() - Double.parseDouble(w[2])));
            case "regain" -> {
                EntityRegainHealthEvent event = call(new EntityRegainHealthEvent(p, Double.parseDouble(w[2])));
                if (!event.isCancelled()) {
                    // Capped at 20 rather than at the player's max-health attribute, as a real
                    // server does.
                    p.setHealth(Math.min(20, p.getHealth() + event.getAmount()));
                }
            }
            case "sleep" -> {
                if (!call(new PlayerBedEnterEvent(p)).isCancelled()) {
                    show("[" + p.getName() + " sleeps]");
                }
            }
            case "craft" -> {
                Inventory table = new Inventory(10, "Crafting");
                table.setItem(0, new ItemStack(Material.valueOf(w[2])));
                if (!call(new CraftItemEvent(new InventoryView(p, table))).isCancelled()) {
                    p.getInventory().addItem(table.getItem(0));
                    show("[" + p.getName() + " crafts] " + table.getItem(0));
                }
            }
            case "status" -> show("[" + p.getName() + " status] health " + p.getHealth() + " food " + p.getFoodLevel()
                    + " mode " + p.getGameMode() + " at " + p.getLocation() + " ping " + p.getPing() + " op " + p.isOp()
                    + " sneaking " + p.isSneaking() + " attack speed " + p.getAttribute(org.bukkit.attribute.Attribute.GENERIC_ATTACK_SPEED).getBaseValue());
            default -> show("Unknown action: " + line);
        }
    }

    private <T extends Event> T call(T event) {
        getPluginManager().callEvent(event);
        return event;
    }

    private void broadcast(String message) {
        if (message != null) {
            getOnlinePlayers().forEach(player -> player.sendMessage(message));
        }
    }

    /** A player joins, unless the whitelist is on and the player is neither on it nor an op. */
    public Player join(String name, boolean op, int ping) {
        // The newcomer is refused here; a real server instead disconnects the player already
        // online under that name and lets the new login in.
        if (getPlayer(name) != null && getPlayer(name).getName().equalsIgnoreCase(name)) {
            show("[" + name + "] is already online");
            return null;
        }
        UUID uuid = Player.offlineUUID(name);
        knownNames.put(uuid, name);
        if (whitelist && !op && !whitelisted.contains(getOfflinePlayer(uuid))) {
            show("[" + name + " kicked] You are not whitelisted on this server!");
            return null;
        }
        Player player = new Player(name, op, ping, getWorld("world").getSpawnLocation());
        players.add(player);
        broadcast(call(new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game")).getJoinMessage());
        return player;
    }

    /** The player leaves the server (quit or kick). */
    public void leave(Player player) {
        if (!players.contains(player)) {
            return;
        }
        PlayerQuitEvent event = call(new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game"));
        players.remove(player);
        player.setOnline(false);
        player.closeInventory();
        broadcast(event.getQuitMessage());
    }

    /** Health reached 0: PlayerDeathEvent, then a respawn at the spawn with full health. */
    public void die(Player player) {
        PlayerDeathEvent event = call(new PlayerDeathEvent(player, player.getName() + " died"));
        broadcast(event.getDeathMessage());
        if (!player.getWorld().getGameRuleValue(GameRule.KEEP_INVENTORY)) {
            // Cleared rather than dropped; without keepInventory a real server drops the items
            // where the player died.
            player.getInventory().clear();
        }
        // Respawns at once with no PlayerRespawnEvent; a real server waits for the client to
        // respawn and fires that event first.
        player.teleport(getWorld("world").getSpawnLocation());
        player.setHealth(20);
        player.setFoodLevel(20);
        show("[" + player.getName() + " respawns]");
    }

    private void dispatch(CommandSender sender, String typed) {
        String[] words = typed.replaceFirst("^/", "").trim().split(" +");
        PluginCommand command = find(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        boolean done;
        try {
            done = command.getExecutor() != null
                    && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            System.err.println("Unhandled exception executing command '" + words[0] + "' in plugin " + command.getPlugin().getName());
            e.printStackTrace();
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
            return;
        }
        if (!done && !command.getUsage().isEmpty()) {
            for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) {
                sender.sendMessage(usage);
            }
        }
    }

    private void tab(Player player, String typed) {
        String[] words = typed.replaceFirst("^/", "").split(" ", -1);
        PluginCommand command = find(words[0]);
        TabCompleter completer = command == null ? null : command.getTabCompleter() != null ? command.getTabCompleter()
                : command.getExecutor() instanceof TabCompleter ? (TabCompleter) command.getExecutor() : null;
        List<String> offers = completer == null ? null : completer.onTabComplete(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        if (offers == null) {
            // Unfiltered list of every online name; Bukkit's default completion keeps only the
            // visible players whose names start with the last typed word.
            offers = getOnlinePlayers().stream().map(Player::getName).toList();
        }
        show("[" + player.getName() + " tab] " + String.join(", ", offers));
    }

    private PluginCommand find(String label) {
        for (Plugin plugin : plugins) {
            PluginCommand command = plugin.isEnabled() ? ((JavaPlugin) plugin).getCommand(label) : null;
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    private void chat(Player player, String message) {
        // Fired on the calling thread; a real server fires AsyncPlayerChatEvent off the main
        // thread for chat typed by a player.
        AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, message));
        if (!event.isCancelled()) {
            // Goes to every online player; a real server sends the formatted line only to the
            // event's recipients set.
            broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
        }
    }

    /**
     * A click in a raw slot of the inventory the player has open (past its size, the player's own
     * inventory); an uncancelled click takes the item out.
     */
    private void click(Player player, int slot, boolean shift) {
        InventoryView view = player.getOpenInventory();
        if (view.getTopInventory() == player.getInventory()) {
            show("[" + player.getName() + "] has no inventory open");
            return;
        }
        InventoryClickEvent event = call(new InventoryClickEvent(view, slot, shift ? ClickType.SHIFT_LEFT : ClickType.LEFT));
        ItemStack item = event.getCurrentItem();
        if (!event.isCancelled() && item != null) {
            // Removes the clicked item outright; on a real server a left click picks it up onto
            // the cursor and a shift-click moves it to the other inventory.
            event.getClickedInventory().setItem(view.convertSlot(slot), null);
            show("[" + player.getName() + " takes] " + slot + " " + item);
        }
    }

    /** PlayerMoveEvent, then the move, unless it was cancelled or a handler moved the player. */
    private void move(Player player, double x, double y, double z) {
        Location from = player.getLocation();
        PlayerMoveEvent event = call(new PlayerMoveEvent(player, new Location(player.getWorld(), x, y, z, from.getYaw(), from.getPitch())));
        if (!event.isCancelled() && player.getLocation().toString().equals(from.toString())) {
            player.teleport(event.getTo());
        }
    }
}
