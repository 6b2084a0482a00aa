/*
 * Toggles build mode for a player with the build permission. Data.builder records who is in build
 * mode, and each call flips the player between creative with an empty inventory and survival with
 * the lobby items restored.
 */
package de.belrano.lobby.commands;

import de.belrano.lobby.utils.PlayerHandler;
import de.belrano.lobby.utils.data.Data;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Build implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		Player p = (Player) sender;		
		
		if(p.hasPermission(Data.perm_build)) {
			
			// Membership in Data.builder decides the direction of the toggle, so the list and the
			// game mode change together.
			if(Data.builder.contains(p)) {
				// Restores the lobby items that were cleared on entering build mode.
				PlayerHandler playerHandler = new PlayerHandler(p);
				playerHandler.setItems();
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(Data.prefix + Data.buildOff);
				Data.builder.remove(p);
			}else {
				// The inventory is emptied before creative, so lobby items are not kept or used
				// while building.
				p.getInventory().clear();
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(Data.prefix + Data.buildOn);
				Data.builder.add(p);
			}	
		}else {
			p.sendMessage(Data.prefix + Data.noPerms);
		}
		return true;
	}

}
