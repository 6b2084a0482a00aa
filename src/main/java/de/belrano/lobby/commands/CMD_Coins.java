/*
 * Shows and changes player coin balances stored through SQLStats. Holders of the admin permission
 * get a usage text, a balance lookup or add and remove by player name. Everyone else gets only
 * their own balance.
 */
package de.belrano.lobby.commands;

import de.belrano.lobby.sql.SQLStats;
import de.belrano.lobby.utils.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Coins implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {

		// Without the admin permission the arguments are ignored and the else branch at the end
		// shows the sender's own coins.
		if(sender.hasPermission(Data.admin_coinsPerm)) {
			
			if(args.length == 0) {
				sender.sendMessage(Data.prefix + "/coins add <Spieler> <Anzahl>");
				sender.sendMessage(Data.prefix + "/coins remove <Spieler> <Anzahl>");
				sender.sendMessage(Data.prefix + "/coins <Spieler>");
				
				
			}else if(args.length == 1) {
				
				// Looks up the player by name, so names of players who are offline also resolve to
				// a UUID for the database query.
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				
				sender.sendMessage(Data.prefix + Data.get_player_coins.replace("%player%", t.getName()).replace("%coins%", String.valueOf(SQLStats.getCoins(t.getUniqueId().toString()))));
				
			}else if(args.length == 3 && args[2].matches("-?\\d{1,9}")) {
				
				// Three arguments with a first word other than add or remove produce no reply. An amount
				// that is no whole number gets the usage below.
				if(args[0].equalsIgnoreCase("add")) {
					
					// The pattern checked above allows an optional minus and one to nine digits,
					// so the parse cannot overflow an int: "999999999" passes, while "1234567890"
					// fails the check and gets the usage text.
					Integer amount = Integer.valueOf(args[2]);
					OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);

					// Zero or a negative amount is refused with a message, so add only ever
					// increases a balance.
					if(amount > 0) {
						sender.sendMessage(Data.prefix + Data.give_player_coins.replace("%player%", t.getName()).replace("%coins%", String.valueOf(amount)));
						
						SQLStats.addCoins(t.getUniqueId().toString(), amount);
					}else {
						sender.sendMessage(Data.prefix + Data.more_then_0_coins);
					}
				}else if(args[0].equalsIgnoreCase("remove")) {
					
					Integer amount = Integer.valueOf(args[2]);
					OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);

					// The confirmation is sent before the database call and echoes the amount as
					// typed.
					sender.sendMessage(Data.prefix + Data.remove_player_coins.replace("%player%", t.getName()).replace("%coins%", String.valueOf(amount)));
					
					SQLStats.removeCoins(t.getUniqueId().toString(), amount);
				}
				
			}else {
				sender.sendMessage(Data.prefix + "/coins add <Spieler> <Anzahl>");
				sender.sendMessage(Data.prefix + "/coins remove <Spieler> <Anzahl>");
				sender.sendMessage(Data.prefix + "/coins <Spieler>");
			}
			
		}else {
			// The sender is treated as a player to read its UUID for the lookup.
			sender.sendMessage(Data.prefix + "Du hast §e" + SQLStats.getCoins(((Player) sender).getUniqueId().toString()) + " Coins");	
		}
		
		
		return true;
	}

}
