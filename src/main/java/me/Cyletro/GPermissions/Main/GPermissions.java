/*
 * Acts as the plugin entry point. On enable it registers the command executors and event
 * listeners, makes sure the configuration file exists, and then calls Config.reloadConfig. The
 * static file and configuration are shared through the class and point at a fixed path.
 */
package me.Cyletro.GPermissions.Main;

import java.io.File;

import me.Cyletro.GPermissions.Commands.CMD_Gom;
import me.Cyletro.GPermissions.Commands.CMD_Help;
import me.Cyletro.GPermissions.Files.Config;
import me.Cyletro.GPermissions.Listener.Event_JoinServer;
import me.Cyletro.GPermissions.Listener.Event_PlayerChat;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class GPermissions extends JavaPlugin{
	
	public static File fileConfig = new File("plugins/LordPermissions/config.yml");
	/**
	 * This loads once, when the class initialises, which happens before onEnable runs. If the file
	 * is absent, it yields an empty configuration.
	 */
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(fileConfig);
	
	public String getPluginName() {
		return "[System]";
	}
	
	@Override
	public void onEnable() {
	    registerCMD();
	    registerEVENTS();
	    
		// The default config is written only when the file at the fixed path is missing, so an
		// existing file is never replaced here.
		if(!fileConfig.exists()) {
			this.saveDefaultConfig();
		}
		
		Config.reloadConfig();
	}

	@Override
	public void onDisable() {
	}
	
	public void registerCMD() {
	    // getCommand returns null for a command that plugin.yml does not declare, so "help" and
	    // "lord" must be declared there.
	    getCommand("help").setExecutor(new CMD_Help());
	    getCommand("lord").setExecutor(new CMD_Gom(this));
	}
	
	public void registerEVENTS() {
		getServer().getPluginManager().registerEvents(new Event_JoinServer(this), this);
		getServer().getPluginManager().registerEvents(new Event_PlayerChat(this), this);
	}
}
