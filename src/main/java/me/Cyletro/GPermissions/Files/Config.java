/*
 * Loads message texts and permission-node names from the file at GPermissions.fileConfig into
 * public static fields that the command classes read directly. reloadConfig must run before any
 * command uses them, and each call rereads the file and overwrites every loaded field. Messages
 * sent after an action get prefix or prefix2 in front. Node names and the neverPlayed,
 * noPermissions and wrongArgs texts are stored exactly as read.
 */
package me.Cyletro.GPermissions.Files;

import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds message texts and permission-node names in static fields. Each field stays null until
 * reloadConfig runs; a missing key leaves a node name or plain message null afterwards.
 */
public class Config {

	
	/**
	 * Goes before success messages. prefix2 differs only in its last formatting code and goes
	 * before the two group-existence error messages.
	 */
	public static String prefix = "§7[§cLordPermissions§7] §a";
	public static String prefix2 = "§7[§cLordPermissions§7] §c";
	public static String neverPlayed;
	public static String noPermissions;
	public static String wrongArgs;
	
	//Permissions and messages:
	public static String PermissionInfos;
	public static String PermissionReload;
	public static String MessageReload;
	public static String PermissionCreate;
	public static String MessageCreate;
	public static String MessageGroupExist;
	public static String MessageAlreadyExist;
	public static String PermissionSet;
	public static String MessageSet;
	public static String PermissionEdit;
	public static String MessageDefault;
	public static String PermissionDefault;
	public static String PermissionPrefix;
	public static String MessagePrefix;
	public static String PermissionSuffix;
	public static String MessageSuffix;
	public static String PermissionAdd;
	public static String MessageAdd;
	public static String PermissionRemove;
	public static String MessageRemove;
	
	public static void reloadConfig(){
		if(!GPermissions.fileConfig.exists()){  
    		System.out.println(prefix +"Config.yml created!");
    	}
    	// A fresh YamlConfiguration is read on each call, and no defaults are set, so a missing
    	// key gives null from getString.
    	YamlConfiguration localYamlConfiguration = YamlConfiguration.loadConfiguration(GPermissions.fileConfig);
    	
    	neverPlayed = localYamlConfiguration.getString("Messages.neverPlayed");
    	noPermissions = localYamlConfiguration.getString("Messages.noPermissions");
    	wrongArgs = localYamlConfiguration.getString("Messages.wrongArgs");
    	// Concatenating null yields the text "null", so a missing Messages.Reload makes this field
    	// the prefix followed by "null" rather than null.
    	MessageReload = prefix + localYamlConfiguration.getString("Messages.Reload");
    	MessageCreate = prefix + localYamlConfiguration.getString("Messages.Create");
    	MessageGroupExist = prefix2 + localYamlConfiguration.getString("Messages.GroupExist");
    	MessageAlreadyExist = prefix2 + localYamlConfiguration.getString("Messages.GroupAlreadyExist");
    	MessageSet = prefix + localYamlConfiguration.getString("Messages.Set");
    	MessageDefault = prefix + localYamlConfiguration.getString("Messages.Default");
    	MessagePrefix = prefix + localYamlConfiguration.getString("Messages.Prefix");
    	MessageSuffix = prefix + localYamlConfiguration.getString("Messages.Suffix");
    	MessageAdd = prefix + localYamlConfiguration.getString("Messages.Add");
    	MessageRemove = prefix + localYamlConfiguration.getString("Messages.Remove");
    	
    	// The commands pass these node names to hasPermission, so renaming a key here changes
    	// which node guards each subcommand.
    	PermissionReload = localYamlConfiguration.getString("Permissions.Reload");
    	PermissionCreate = localYamlConfiguration.getString("Permissions.Create");
		PermissionInfos = localYamlConfiguration.getString("Permissions.Info");
		PermissionSet = localYamlConfiguration.getString("Permissions.Set");
		PermissionEdit = localYamlConfiguration.getString("Permissions.Edit");
		PermissionDefault = localYamlConfiguration.getString("Permissions.Default");
		PermissionPrefix = localYamlConfiguration.getString("Permissions.Prefix");
		PermissionSuffix = localYamlConfiguration.getString("Permissions.Suffix");
		PermissionAdd = localYamlConfiguration.getString("Permissions.Add");
		PermissionRemove = localYamlConfiguration.getString("Permissions.Remove");
	}
}
