package me.Cyletro.GPermissions.Files;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

/**
 * Wraps plugins/LordPermissions/groups.yml. Each group is a top-level section holding Prefix,
 * Suffix and a Permissions list, and Globalsettings.Default names the group that new players get.
 */
public class Groups {

	private File groups;
	private FileConfiguration cfg;

	private Players players;
	
	private GPermissions plugin;
	
	public Groups(GPermissions plugin){
		this.plugin = plugin;
		this.groups = new File("plugins/LordPermissions", "groups.yml");
		this.cfg = YamlConfiguration.loadConfiguration(this.groups);
		
		// On first run this seeds a Default group, points Globalsettings.Default at it and saves
		// the file. An existing file is only read, so this never writes back an older copy over
		// a newer save.
		if(!this.groups.exists()){
			this.cfg.options().header("Every Group will be saved in this File! Please only Edit with Notepad++! Thanks!");
			//Globalsettings
			this.cfg.createSection("Globalsettings.Default");
			this.cfg.set("Globalsettings.Default", "Default");
			//Default
			this.cfg.createSection("Default.Prefix");
			this.cfg.set("Default.Prefix", "&7[&eDefault&7]");
			//Suffix
			this.cfg.createSection("Default.Suffix");
			this.cfg.set("Default.Suffix", "&6");
			//Permissions
			this.cfg.createSection("Default.Permissions");
			String[] re = { "gpermissions.test", "gpermissions.test2" };
			this.cfg.set("Default.Permissions", Arrays.asList(re));
			try{
				this.cfg.save(this.groups);
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	public File getGroups(){
		return this.groups;
	}
	public FileConfiguration getConfiguration(){
		return this.cfg;
	}
	public void saveConfiguration(){
		try {
			this.cfg.save(groups);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param p Player to set permissions.
	 * Sets all permission from Group and SpecialPermissions to the Player p.
	 */
	
	public void givePlayerPermissions(Player p){
		// Players and the groups are reloaded so that the player's current Group and
		// SpecialPermissions and the group's nodes are read from disk.
		this.players = new Players(plugin);
		this.cfg = new Groups(plugin).getConfiguration();
		//SpecialPermissions
		List<String> sr = this.players.getConfiguration().getStringList(p.getName() + ".SpecialPermissions");
		//Group-Permissions
		List<String> re = this.cfg.getStringList(this.players.getConfiguration().getString(p.getName() + ".Group") + ".Permissions");
		//set SpecialPlayer Permissions
		for (int i = 0; i < sr.size(); i++) {
			PermissionAttachment attach = p.addAttachment(plugin);
			attach.setPermission(sr.get(i), true);
		}
		//set Group-Permissions
		for (int i = 0; i < re.size(); i++) {
			PermissionAttachment attach = p.addAttachment(plugin);
			attach.setPermission(re.get(i), true);
		}
	}
	
	/**
	 * 
	 * @param sg The Group to set as Default
	 */
	
	public void setStandardGroup(String sg){
		new Groups(plugin);
		if(this.cfg.contains(sg + ".Permissions")){
			this.cfg.set("Globalsettings.Default", sg);
			try {
				this.cfg.save(this.groups);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
