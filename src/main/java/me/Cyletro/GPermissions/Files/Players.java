package me.Cyletro.GPermissions.Files;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Wraps plugins/LordPermissions/players.yml, keyed by player name, with Group and
 * SpecialPermissions stored under each name.
 */
public class Players {

	private File players;
	private FileConfiguration cfg;
	
	private Groups groups;
	
	private GPermissions plugin;
	
	public Players(GPermissions plugin){
		this.plugin = plugin;
		this.players = new File("plugins/LordPermissions", "players.yml");
		this.cfg = YamlConfiguration.loadConfiguration(this.players);
		
		// Only a header is set here, and the file is saved only on first run, to create it. An
		// existing file is only read, so this never writes back an older copy over a newer save.
		if(!this.players.exists()){
			this.cfg.options().header("Every Player will be saved in this File! Please only Edit with Notepad++! Thanks!");
			try {
				this.cfg.save(this.players);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public File getPlayers(){
		return this.players;
	}
	public FileConfiguration getConfiguration(){
		return this.cfg;
	}
	public void saveConfiguration(){
		try {
			this.cfg.save(this.players);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param p The Player to create data.
	 */
	
	public void createPData(Player p){
		this.cfg = new Players(plugin).getConfiguration();
		this.groups = new Groups(plugin);
		// The Group value is copied from Globalsettings.Default at creation, so changing the
		// default later leaves existing players unchanged. Any earlier entry under this name is
		// overwritten.
		this.cfg.createSection(p.getName() + ".Group");
		this.cfg.createSection(p.getName() + ".SpecialPermissions");
		this.cfg.set(p.getName() + ".Group", this.groups.getConfiguration().getString("Globalsettings.Default"));
		String[] sr = { "gpermissions.test", "gpermissions.test2" };
		this.cfg.set(p.getName() + ".SpecialPermissions", Arrays.asList(sr));
		try{
			this.cfg.save(this.players);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param p The Player to check
	 * @return true if Player has a group
	 */
	
	public boolean containsPlayer(Player p){
		this.cfg = new Players(plugin).getConfiguration();
		// A name counts as known once its Group key exists.
		if(this.cfg.contains(p.getName() + ".Group")){
			return true;
		}
		return false;
	}
}
