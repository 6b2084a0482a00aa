/*
 * Spawns an entity of the type named in DailyData at the sender's position and sets it up through
 * EntityModifier: no AI, a visible name from DailyData, 20 health and visible. The sender needs
 * the setdaily permission.
 */
package de.belrano.lobby.commands;

import de.belrano.lobby.Main;
import de.belrano.lobby.utils.EntityModifier;
import de.belrano.lobby.utils.data.DailyData;
import de.belrano.lobby.utils.data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Setdaily implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		Player p = (Player) sender;
		
		if(p.hasPermission(Data.setdailyPerm)) {
			
			// EntityType.valueOf throws IllegalArgumentException when DailyData.entityType is not
			// the exact name of an enum constant.
			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.valueOf(DailyData.entityType));
			// The constructed EntityModifier is not kept in a variable; the settings are then
			// applied through the static modify() chain that ends in build().
			new EntityModifier(entity, Main.getInstance());
			
			EntityModifier.modify()
			.setNoAI(true)
			.setDisplayName(DailyData.villagerName)
			.setDisplayNameVisible(true)
			.setHealth(20.0f)
			.setInvisible(false)
			.build();
			
			p.sendMessage(Data.prefix + Data.setvillager);
			
		}else {
			p.sendMessage(Data.prefix + Data.noPerms);
		}
		return true;
	}

}
