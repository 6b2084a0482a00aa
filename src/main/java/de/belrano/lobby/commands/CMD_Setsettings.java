/*
 * Spawns an entity of the type named in SettingsData at the sender's position and sets it up
 * through EntityModifier. The setup is the same as for the daily entity except for the call
 * followPlayer(p, 20.0f) and the name taken from SettingsData. It needs the setvillager
 * permission.
 */
package de.belrano.lobby.commands;

import de.belrano.lobby.Main;
import de.belrano.lobby.utils.EntityModifier;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.SettingsData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Setsettings implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		Player p = (Player) sender;
		
		if(p.hasPermission(Data.setvillagerPerm)) {
			
			// EntityType.valueOf throws IllegalArgumentException when SettingsData.entityType is
			// not the exact name of an enum constant.
			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.valueOf(SettingsData.entityType));
			new EntityModifier(entity, Main.getInstance());
			
			// Unlike the daily command, this chain also calls followPlayer with the sender and
			// 20.0f before the name is set.
			EntityModifier.modify()
			.setNoAI(true)
			.followPlayer(p, 20.0f)
			.setDisplayName(SettingsData.villagerName)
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
