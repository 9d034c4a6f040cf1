/*
 * Plugin entry point that ties the challenge server together. onLoad may wipe and rebuild the
 * three default world folders when a reset flag is set in the config. onEnable restores the saved
 * timer, registers the listeners, starts two once-per-second tasks and binds the slash commands,
 * and onDisable writes the timer back. The timer values round-trip through the keys timer.sek,
 * timer.min and timer.hour, so what onDisable saves is what onEnable reads on the next start.
 */
package de.obrarex.chplugin;

import de.obrarex.chplugin.Challenge.CPSRun;
import de.obrarex.chplugin.bw.BedWarsCHListner;
import de.obrarex.chplugin.bw.BedWarsShopCommand;
import de.obrarex.chplugin.bw.BedWarsShopListener;
import de.obrarex.chplugin.ch.CHInterfaceListener;
import de.obrarex.chplugin.commands.CHCommand;
import de.obrarex.chplugin.commands.ChatCommand;
import de.obrarex.chplugin.commands.DayCommand;
import de.obrarex.chplugin.commands.GamemodeCommand;
import de.obrarex.chplugin.commands.GoCommand;
import de.obrarex.chplugin.commands.HealCommand;
import de.obrarex.chplugin.commands.PingCommand;
import de.obrarex.chplugin.commands.ServerCommands;
import de.obrarex.chplugin.deathRun.DeathRunCommand;
import de.obrarex.chplugin.deathRun.DeathRunHealtEvent;
import de.obrarex.chplugin.deathRun.DeathRunMiscHandler;
import de.obrarex.chplugin.deathRun.DeathRunMoveEvent;
import de.obrarex.chplugin.deathRun.DeathRunRun;
import de.obrarex.chplugin.intfac.MainIntFace;
import de.obrarex.chplugin.intfac.MainIntFaceListner;
import de.obrarex.chplugin.listener.ChatEvent;
import de.obrarex.chplugin.listener.DeathEvent;
import de.obrarex.chplugin.listener.EntityDeathEvent;
import de.obrarex.chplugin.listener.JoinEvent;
import de.obrarex.chplugin.listener.LeaveEvent;
import de.obrarex.chplugin.listener.MiscHandler;
import de.obrarex.chplugin.listener.SleepListener;
import de.obrarex.chplugin.pos.PosCommand;
import de.obrarex.chplugin.pos.PosConfig;
import de.obrarex.chplugin.reset.ResetCommand;
import de.obrarex.chplugin.serversettings.ChatIntFacLis;
import de.obrarex.chplugin.serversettings.SettingsIntFacListener;
import de.obrarex.chplugin.timer.TimerCommand;
import de.obrarex.chplugin.timer.TimerInterfaceListener;
import de.obrarex.chplugin.timer.TimerRun;
import de.obrarex.chplugin.util.Config;
import de.obrarex.chplugin.whitelist.WhitelistCommand;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class CHPlugin extends JavaPlugin {

    /**
     * Set in onLoad, as is plugin; both static accessors return null if called before then.
     */
    private static Plugin instance;
    /**
     * Chat prefixes used by other classes; each § pair is a Minecraft color or format code, e.g.
     * §7 gray and §a green, and §r resets the formatting.
     */
    public static String prefix = "§7[§aChallange§7]: §r";
    public static String prefixerr = "§7[§cChallange-Error§7]: §r";
    public static String util = "§7[§cUtil§7]: §r";
    public static CHPlugin plugin;

    /**
     * Bukkit calls this before onEnable and, at server start, before the worlds are loaded, which
     * is why the world folders can be deleted here. The reset runs only when reset.isReset is true
     * and then sets it back to false, so it happens once per request.
     */
    public void onLoad(){
        instance = this;
        plugin = this;
        // A missing key is created as false, so later starts take the else branch and read a real
        // value.
        if (!Config.config.contains("reset.isReset")){
            Config.config.set("reset.isReset", false);
            Config.save();
        } else if (Config.config.getBoolean("reset.isReset")){
            // The timer is zeroed and saved first, so even if a deletion below fails, the next
            // onEnable starts from 0:0:0.
            Config.config.set("timer.sek", 0);
            Config.config.set("timer.min", 0);
            Config.config.set("timer.hour", 0);
            Config.save();
            File world = new File(Bukkit.getWorldContainer(),"world");
            File nether = new File(Bukkit.getWorldContainer(), "world_nether");
            File end = new File(Bukkit.getWorldContainer(), "world_the_end");
            // Stored positions live in this file; it is removed here and written again by
            // PosConfig.save() after the folders are rebuilt.
            File pos = new File("plugins/Challenge/", "pos.yml");
            pos.delete();
            // One try covers all three deletions, so an IOException on world skips nether and end;
            // the error is only printed and the folders are still recreated below.
            try {
                FileUtils.deleteDirectory(world);
                FileUtils.deleteDirectory(nether);
                FileUtils.deleteDirectory(end);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // mkdir just returns false when a folder survived the delete; each world then gets the
            // same five subfolders.
            world.mkdir();
            nether.mkdir();
            end.mkdir();
            new File(world, "data").mkdir();
            new File(world, "datapacks").mkdir();
            new File(world,"playerdata").mkdir();
            new File(world, "poi").mkdir();
            new File(world, "region").mkdir();
            new File(nether, "data").mkdir();
            new File(nether, "datapacks").mkdir();
            new File(nether,"playerdata").mkdir();
            new File(nether,"poi").mkdir();
            new File(nether,"region").mkdir();
            new File(end, "data").mkdir();
            new File(end, "datapacks").mkdir();
            new File(end, "playerdata").mkdir();
            new File(end,"poi").mkdir();
            new File(end,"region").mkdir();
            PosConfig.save();
            // The flag is cleared last, so a crash before this point leaves it true and the reset
            // runs again on the next start.
            Config.config.set("reset.isReset", false);
            Config.save();
        }
    }


    public void onEnable() {
        // Restores the time saved by onDisable or zeroed by a reset; getInt yields 0 for a missing
        // key, so a fresh config starts at 0:0:0.
        TimerRun.timesek0 = Config.config.getInt("timer.sek");
        TimerRun.timemin0 = Config.config.getInt("timer.min");
        TimerRun.timehour0 = Config.config.getInt("timer.hour");
        MainIntFace.community = Config.config.getBoolean("community");
        // Lets this plugin send plugin messages on the BungeeCord channel; Bukkit rejects outgoing
        // messages on a channel that was not registered.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        // getString returns null when pos.yml has no pos key, and that value is added to the list
        // as well.
        PosCommand.poss.add(PosConfig.cfg.getString("pos"));

        // Each listener is a fresh instance; ChatEvent and CHInterfaceListener also receive the
        // plugin.
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new MainIntFaceListner(),this);
        pluginManager.registerEvents(new TimerInterfaceListener(), this);
        pluginManager.registerEvents(new SettingsIntFacListener(), this);
        pluginManager.registerEvents(new BedWarsCHListner(), this);
        pluginManager.registerEvents(new CHInterfaceListener(this), this);
        pluginManager.registerEvents(new MiscHandler(), this);
        pluginManager.registerEvents(new BedWarsShopListener(), this);
        pluginManager.registerEvents(new ChatEvent(this), this);
        pluginManager.registerEvents(new JoinEvent(), this);
        pluginManager.registerEvents(new LeaveEvent(), this);
        pluginManager.registerEvents(new DeathEvent(), this);
        pluginManager.registerEvents(new EntityDeathEvent(), this);
        pluginManager.registerEvents(new ChatIntFacLis(), this);
        pluginManager.registerEvents(new SleepListener(), this);
        pluginManager.registerEvents(new DeathRunMoveEvent(), this);
        pluginManager.registerEvents(new DeathRunHealtEvent(), this);
        pluginManager.registerEvents(new DeathRunMiscHandler(), this);
        pluginManager.registerEvents(new CPSRun(), this);
        // Both tasks start at once and repeat every 20 ticks, one second at the normal 20 ticks
        // per second.
        new TimerRun().runTaskTimer(this,0,20L);
        new DeathRunRun().runTaskTimer(this, 0, 20L);
        // getCommand returns null for a name not declared in plugin.yml, so every name here must
        // be listed there or enabling fails with a NullPointerException.
        getCommand("challange").setExecutor(new CHCommand());
        getCommand("day").setExecutor(new DayCommand());
        getCommand("ping").setExecutor(new PingCommand());
        getCommand("deathrun").setExecutor(new DeathRunCommand());
        getCommand("shop").setExecutor(new BedWarsShopCommand());
        getCommand("pos").setExecutor(new PosCommand());
        getCommand("whitelist").setExecutor(new WhitelistCommand());
        getCommand("timer").setExecutor(new TimerCommand());
        getCommand("timer").setTabCompleter(new TimerCommand());
        getCommand("reset").setExecutor(new ResetCommand(this));
        getCommand("reset").setTabCompleter(new ResetCommand(this));
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("heal").setTabCompleter(new HealCommand());
        getCommand("go").setExecutor(new GoCommand());
        getCommand("go").setTabCompleter(new GoCommand());
        getCommand("gm").setExecutor(new GamemodeCommand());
        getCommand("gm").setTabCompleter(new GamemodeCommand());
        getCommand("chat").setExecutor(new ChatCommand());
        getCommand("chat").setTabCompleter(new ChatCommand());
        getCommand("server").setTabCompleter(new ServerCommands());
        getCommand("server").setExecutor(new ServerCommands());


        System.out.println(prefix + "§7---------------------------");
        System.out.println(prefix + "Coder§7:§b ExampleDev");
        System.out.println(prefix + "Version: " + this.getDescription().getVersion());
        System.out.println(prefix + "§6Status§7:§a Online");
        System.out.println(prefix + "§7---------------------------");
    }

    /**
     * Both branches save the same three timer values; the running branch also clears
     * TimerRun.runtimer first.
     */
    public void onDisable() {
        if (TimerRun.runtimer){
            TimerRun.runtimer = false;
            Config.config.set("timer.sek", TimerRun.timesek0);
            Config.config.set("timer.min", TimerRun.timemin0);
            Config.config.set("timer.hour", TimerRun.timehour0);
            Config.save();
        }else {
            Config.config.set("timer.sek", TimerRun.timesek0);
            Config.config.set("timer.min", TimerRun.timemin0);
            Config.config.set("timer.hour", TimerRun.timehour0);
            Config.save();
        }
        Config.save();

        System.out.println(prefix + "§7---------------------------");
        System.out.println(prefix + "§6Status§7:§c Offline und alles gesaved");
        System.out.println(prefix + "§7---------------------------");
    }

    public static CHPlugin getPlugin() {
        return plugin;
    }

    public static Plugin getInstance(){
        return instance;
    }
}
