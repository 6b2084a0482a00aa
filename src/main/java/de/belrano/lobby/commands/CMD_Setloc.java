/*
 * Saves the sender's current location under one of seven warp names configured in NavigatorData
 * (six game warps and the spawn warp) through LocationManager. The argument is matched to the
 * names without regard to case, and the location is stored under the configured spelling.
 */
package de.belrano.lobby.commands;

import de.belrano.lobby.utils.LocationManager;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.NavigatorData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Setloc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		Player p = (Player) sender;
		
		if(p.hasPermission(Data.perm_setLoc)) {
			
			// No argument gives the usage text; two or more arguments fall through every branch
			// and produce no reply.
			if(args.length == 0) {
				p.sendMessage(Data.prefix + Data.use_setloc);				
			}else if(args.length == 1) {
				
				// Comparison ignores case, but the message and the key use the configured name: if
				// game1_warp were "BedWars", typing "bedwars" saves under "BedWars". Branches are
				// tested in order, so if two configured names match the same argument, the first
				// one wins.
				if(args[0].equalsIgnoreCase(NavigatorData.game1_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game1_warp));
					LocationManager.setLocation(NavigatorData.game1_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.game2_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game2_warp));
					LocationManager.setLocation(NavigatorData.game2_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.game3_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game3_warp));
					LocationManager.setLocation(NavigatorData.game3_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.game4_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game4_warp));
					LocationManager.setLocation(NavigatorData.game4_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.game5_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game5_warp));
					LocationManager.setLocation(NavigatorData.game5_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.game6_warp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.game6_warp));
					LocationManager.setLocation(NavigatorData.game6_warp, p.getLocation());
				}else if(args[0].equalsIgnoreCase(NavigatorData.spawnWarp)) {
					p.sendMessage(Data.prefix + Data.setLoc.replace("%locName%", NavigatorData.spawnWarp));
					LocationManager.setLocation(NavigatorData.spawnWarp, p.getLocation());
				}
				else{
					// An argument that matches no configured warp name gets the usage text and
					// nothing is saved.
					p.sendMessage(Data.prefix + Data.use_setloc);
				}
			}
			
			
		}else {
			p.sendMessage(Data.prefix + Data.noPerms);
		}
		return true;
	}

}
