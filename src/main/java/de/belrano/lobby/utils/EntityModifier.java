package de.belrano.lobby.utils;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Shapes the entity named by the last constructor call. Usage: new EntityModifier(entity,
 * plugin), then EntityModifier.modify() and its chainable setters.
 */
public class EntityModifier {

	private static Entity entity;
	private static Plugin plugin;

	public EntityModifier(Entity entity, Plugin plugin) {
		EntityModifier.entity = entity;
		EntityModifier.plugin = plugin;
	}

	public static Builder modify() {
		return new Builder(entity);
	}

	public static class Builder {

		private Entity entity;

		private Builder(Entity entity) {
			this.entity = entity;
		}

		/**
		 * The 1.8 API has no call for this, so the flag is written into the entity's NBT data.
		 */
		public Builder setNoAI(boolean noAI) {
			net.minecraft.server.v1_8_R3.Entity handle = ((CraftEntity) entity).getHandle();
			NBTTagCompound tag = new NBTTagCompound();
			handle.c(tag);
			tag.setInt("NoAI", noAI ? 1 : 0);
			handle.f(tag);
			return this;
		}

		/**
		 * Every tick the entity moves up to speed / 20 blocks towards the player and stops two
		 * blocks short of them, until either is gone.
		 */
		public Builder followPlayer(final Player player, final float speed) {
			final Entity follower = entity;
			new BukkitRunnable() {
				@Override
				public void run() {
					if(follower.isDead() || !player.isOnline()) {
						cancel();
						return;
					}
					Location from = follower.getLocation();
					Location to = player.getLocation();
					double distance = from.distance(to);
					if(distance > 2) {
						double step = Math.min(speed / 20, distance - 2) / distance;
						follower.teleport(from.add((to.getX() - from.getX()) * step, (to.getY() - from.getY()) * step, (to.getZ() - from.getZ()) * step));
					}
				}
			}.runTaskTimer(plugin, 0, 1);
			return this;
		}

		public Builder setDisplayName(String name) {
			entity.setCustomName(name);
			return this;
		}

		public Builder setDisplayNameVisible(boolean visible) {
			entity.setCustomNameVisible(visible);
			return this;
		}

		public Builder setHealth(float health) {
			((LivingEntity) entity).setHealth(health);
			return this;
		}

		/**
		 * Also through the server's own entity, as 1.8 has no API call for it.
		 */
		public Builder setInvisible(boolean invisible) {
			((CraftEntity) entity).getHandle().setInvisible(invisible);
			return this;
		}

		public Entity build() {
			return entity;
		}
	}
}
