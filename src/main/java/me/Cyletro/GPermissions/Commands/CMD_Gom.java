/*
 * Handles the lord command tree. With no arguments it lists the subcommands, and "reload" regrants
 * permissions to every online player and then kicks each one. "group ..." creates, edits and
 * assigns groups in groups.yml and changes their permission lists, while "player permission ..."
 * changes one player's SpecialPermissions in players.yml. Each branch first swaps in a fresh
 * Groups or Players object, so it reads the file as last saved, then edits that configuration and
 * saves it. The branches are plain if blocks rather than else-if chains, so a branch that does not
 * return falls through to the later checks.
 */
package me.Cyletro.GPermissions.Commands;

import java.util.Arrays;
import java.util.List;

import me.Cyletro.GPermissions.Files.Config;
import me.Cyletro.GPermissions.Files.Groups;
import me.Cyletro.GPermissions.Files.Players;
import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gom implements CommandExecutor{
	
	/**
	 * Replaced with a new instance before each use, so reads see players.yml as last saved.
	 */
	private Players players;
	private Groups groups;
	private GPermissions plugin;
	
	/**
	 * Builds up most of the commands for Permissions.
	 * 
	 * @param plugin the plugin instance
	 */
	
	public CMD_Gom(GPermissions plugin){
		this.plugin = plugin;
		// Building Groups and Players here also writes groups.yml and players.yml when they do not
		// exist yet.
		this.groups = new Groups(plugin);
		this.players = new Players(plugin);
	}
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args){
		if(args.length == 0){
			if(p.hasPermission(Config.PermissionInfos)){
				p.sendMessage("§4>> §c/lord reload §c-- Reload the Plugin");
				p.sendMessage("§4>> §c/lord group create [Name]");
				p.sendMessage("§4>> §c/lord group edit [Name] default");
				p.sendMessage("§4>> §c/lord group edit [Name] prefix [Prefix]");
				p.sendMessage("§4>> §c/lord group edit [Name] suffix [Suffix]");
				p.sendMessage("§4>> §c/lord group permission add [Name] [Permission]");
				p.sendMessage("§4>> §c/lord group permission remove [Name] [Permission]");
				p.sendMessage("§4>> §c/lord group set [Player] [Group]");
				p.sendMessage("§4>> §c/lord player permission add [Name] [Permission]");
				p.sendMessage("§4>> §c/lord player permission remove [Name] [Permission]");
			}else{
				p.sendMessage(Config.noPermissions);
			}
			return true;
		}else if(args.length == 1){
			// Reload is handled only with exactly one argument. Without PermissionReload nothing
			// is sent, and control passes the group and player checks, which cannot match
			// "reload", to the final return.
			if(args[0].equalsIgnoreCase("reload")){
				if(p.hasPermission(Config.PermissionReload)){
					if(p instanceof Player){
						// Each online player gets the group and special nodes as attachments and
						// is then kicked with the reload message. This branch and the console one
						// differ only in who receives the closing message.
						this.groups = new Groups(plugin);
						for(Player all : this.plugin.getServer().getOnlinePlayers()){
							this.groups.givePlayerPermissions(all);
							all.kickPlayer(Config.MessageReload);
						}
						p.sendMessage(Config.MessageReload);
					}else{
						this.groups = new Groups(plugin);
						for(Player all : this.plugin.getServer().getOnlinePlayers()){
							this.groups.givePlayerPermissions(all);
							all.kickPlayer(Config.MessageReload);
						}
						plugin.getServer().getConsoleSender().sendMessage(Config.MessageReload);
					}
				}	
			}
		}
		// Reached only with at least one argument, because the empty case returned above; the
		// one-argument reload case also falls through to here. "group" needs a subcommand.
		if(args[0].equalsIgnoreCase("group") && args.length > 1){
			if(args.length == 3){
				if(args[1].equalsIgnoreCase("create")){
					if(p.hasPermission(Config.PermissionCreate)){
						this.groups = new Groups(plugin);		
						// A group counts as existing when its Permissions key is present, and set,
						// edit and permission use the same test. Example: "/lord group create
						// Admin" writes Admin.Prefix as "&7[&eAdmin&7]", Admin.Suffix as "&f" and
						// two starter nodes.
						if(this.groups.getConfiguration().contains(args[2] + ".Permissions")){
							p.sendMessage(Config.MessageAlreadyExist);
							return true;
						}else{
							//Prefix
							this.groups.getConfiguration().createSection(args[2] + ".Prefix");
							this.groups.getConfiguration().set(args[2] + ".Prefix", "&7[&e" + args[2] + "&7]");
							//Suffix
							this.groups.getConfiguration().createSection(args[2] + ".Suffix");
							this.groups.getConfiguration().set(args[2] + ".Suffix", "&f");
							//Permissions
							this.groups.getConfiguration().createSection(args[2] + ".Permissions");
							String[] re = { "gpermissions.test", "gpermissions.test2" };
							this.groups.getConfiguration().set(args[2] + ".Permissions", Arrays.asList(re));
							this.groups.saveConfiguration();
							p.sendMessage(Config.MessageCreate);
						}
						return true;
					}	
				}
			}if(args.length == 4){
				if(args[1].equalsIgnoreCase("set")){
					if(p.hasPermission(Config.PermissionSet)){
						this.groups = new Groups(plugin);
						this.players = new Players(plugin);
						if(this.groups.getConfiguration().contains(args[3] + ".Permissions")){
							// The player must already have a Group entry in players.yml under
							// exactly the name typed as args[2]. Only the stored group changes
							// here; an online player's current attachments are left as they are.
							if(this.players.getConfiguration().contains(args[2] + ".Group")){
								this.players.getConfiguration().set(args[2] + ".Group", args[3]);
								this.players.saveConfiguration();
								p.sendMessage(Config.MessageSet);
							}else{
								p.sendMessage(Config.neverPlayed);
							}
						}else{
							p.sendMessage(Config.MessageGroupExist);
						}
						return true;
					}
				}	
			}if(args[1].equalsIgnoreCase("edit")){
				if(p.hasPermission(Config.PermissionEdit)){
					if(args.length == 4){
						if(args[3].equalsIgnoreCase("default")){
							this.groups = new Groups(plugin);
							if(this.groups.getConfiguration().contains(args[2] + ".Permissions")){
								this.groups.setStandardGroup(args[2]);
								p.sendMessage(Config.MessageDefault);
							}else{
								p.sendMessage(Config.MessageGroupExist);
								return true;
							}
						}
					}if(args.length == 5){
						this.groups = new Groups(plugin);
						if(this.groups.getConfiguration().contains(args[2] + ".Permissions")){
							// Prefix and suffix each need their own node on top of Edit. Without
							// it nothing is sent, but the command still returns true. Example:
							// "/lord group edit Admin prefix &c[Admin]" stores "&c[Admin]" as
							// typed.
							if(args[3].equalsIgnoreCase("prefix") && p.hasPermission(Config.PermissionPrefix)){
								this.groups.getConfiguration().set(args[2] + ".Prefix", args[4]);
								this.groups.saveConfiguration();
								p.sendMessage(Config.MessagePrefix);
							}if(args[3].equalsIgnoreCase("suffix") && p.hasPermission(Config.PermissionSuffix)){
								this.groups.getConfiguration().set(args[2] + ".Suffix", args[4]);
								this.groups.saveConfiguration();
								p.sendMessage(Config.MessageSuffix);
							}
						}else{
							p.sendMessage(Config.MessageGroupExist);
						}
						return true;
					}
				}
			}
			// Here the group name is args[3], not args[2] as in create, set and edit. The group
			// must exist before the full argument count is checked.
			if(args[1].equalsIgnoreCase("permission") && args.length > 3){
				this.groups = new Groups(plugin);
				// A missing group is reported even when only four arguments are given.
				if(this.groups.getConfiguration().contains(args[3] + ".Permissions")){
					if(args.length == 5){
						if(args[2].equalsIgnoreCase("add")){
							if(p.hasPermission(Config.PermissionAdd)){
								List<String> re = this.groups.getConfiguration().getStringList(args[3] + ".Permissions");
								// Appends without a duplicate check, so adding the same node twice
								// stores it twice.
								re.add(args[4]);
								this.groups.getConfiguration().set(args[3] + ".Permissions", re);
								this.groups.saveConfiguration();
								p.sendMessage(Config.MessageAdd);
							}
						}if(args[2].equalsIgnoreCase("remove")){
							if(p.hasPermission(Config.PermissionRemove)){
								List<String> re = this.groups.getConfiguration().getStringList(args[3] + ".Permissions");
								// List.remove(Object) drops only the first match, so one remove
								// undoes one add of a duplicated node.
								re.remove(args[4]);
								this.groups.getConfiguration().set(args[3] + ".Permissions", re);
								this.groups.saveConfiguration();
								p.sendMessage(Config.MessageRemove);
							}
						}
						return true;
					}
				}else{
					p.sendMessage(Config.MessageGroupExist);
					return true;
				}
			}
		}
		if(args[0].equalsIgnoreCase("player")){
			if(args.length == 5){
				if(args[1].equalsIgnoreCase("permission")){
					this.players = new Players(plugin);
					// The target player is args[3] and must already have a Group entry in
					// players.yml, otherwise neverPlayed is sent.
					if(this.players.getConfiguration().contains(args[3] + ".Group")){
						if(args[2].equalsIgnoreCase("add")){
							if(p.hasPermission(Config.PermissionAdd)){
								List<String> sr = this.players.getConfiguration().getStringList(args[3] + ".SpecialPermissions");
								sr.add(args[4]);
								this.players.getConfiguration().set(args[3] + ".SpecialPermissions", sr);
								this.players.saveConfiguration();
								p.sendMessage(Config.MessageAdd);
							}
						}if(args[2].equalsIgnoreCase("remove")){
							if(p.hasPermission(Config.PermissionRemove)){
								List<String> sr = this.players.getConfiguration().getStringList(args[3] + ".SpecialPermissions");
								sr.remove(args[4]);
								this.players.getConfiguration().set(args[3] + ".SpecialPermissions", sr);
								this.players.saveConfiguration();
								p.sendMessage(Config.MessageRemove);
							}
						}
						return true;
					}else{
						p.sendMessage(Config.neverPlayed);
						return true;
					}
				}
			}
			// Reached for any "player" command that is not five arguments with "permission"
			// second.
			p.sendMessage(Config.wrongArgs);
		}
		// Every path returns true, so Bukkit never prints the registered usage text. Unmatched
		// input outside the "player" branch ends here with no message.
		return true;
	}
}
