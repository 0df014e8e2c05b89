/*
 * Runs a sign-based gold economy where each bank is a sign with four lines: the marker [bank], the
 * owner's display name, the balance in gold nuggets as a decimal integer, and either blank or
 * suspended. onEnable registers the block and join listeners, and onCommand dispatches /gehelp,
 * /gebank and /gepay by command name. Each /gebank subcommand finds the sign the player is looking
 * at, reads its lines, checks owner, suspension and amount, and writes changed lines back with
 * update(). Money moves as gold nugget items, either between a player's inventory and a sign's
 * balance or between two online players.
 */
package telnevan.goldecon;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class goldecon extends JavaPlugin {

	/**
	 * Only logs, because balances live on the signs themselves and this class keeps no balance
	 * state to save.
	 */
	public void onDisable(){
		System.out.println(this + " has been disabled");
	}
	public void onEnable(){
		System.out.println(this + " has been enabled");
		PluginManager pm = this.getServer().getPluginManager();
		// Each registration is routed by its Event.Type to the matching listener method, so break
		// events reach onBlockBreak and sign edits reach onSignChange, each on its own BListener
		// instance.
		pm.registerEvent(Event.Type.BLOCK_BREAK, new BListener(this), Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.SIGN_CHANGE, new BListener(this), Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, new PListener(this), Event.Priority.Normal, this);

	}
	/**
	 * Every path returns true, so the server never falls back to the command's usage text; all
	 * feedback comes from the messages sent below.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (cmd.getName().equalsIgnoreCase("gehelp")){
			// Help goes only to a player who gives no arguments; a console sender or extra
			// arguments get no reply.
			if (sender instanceof Player && args.length == 0){
				Player plr = (Player) sender;
				plr.sendMessage(ChatColor.GREEN + "|-------------GOLDECON HELP-------------|");
				plr.sendMessage(ChatColor.AQUA + "|COMMANDS:");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/ge " + ChatColor.GOLD+ "- opens this");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE +"create " + ChatColor.GOLD+ "- creates a bank");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE + "remove " + ChatColor.GOLD+ "- removes the bank");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE +"withdraw(w) <amount> " + ChatColor.GOLD+ "- withdraw money");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE +"deposit(d) <amount> " + ChatColor.GOLD+ "- deposit money");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE +"suspend " + ChatColor.GOLD+ "- suspends an account");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gebank " + ChatColor.DARK_PURPLE +"set <amount> " + ChatColor.GOLD+ "- sets amount of gold in bank");
				plr.sendMessage(ChatColor.LIGHT_PURPLE + "/gepay " + ChatColor.DARK_PURPLE +"<target> <amount> " + ChatColor.GOLD+ "- pay <target> <amount> of gold");
			return true;
		}
			}else if (cmd.getName().toLowerCase().equals("gebank"))
			{
				// Subcommands take one or two words, such as create or deposit 5, and none or
				// three or more words get the usage line.
				if (args.length > 2 || args.length == 0)
				{
					sender.sendMessage(ChatColor.RED +"/gebank [create | remove | withdraw <amount> | deposit <amount> | suspend | set]");
				}else{
					if (sender instanceof Player){
						if (args[0].equalsIgnoreCase("create"))
						{
							Player plr = (Player) sender;
							// With a null transparency set, only air is seen through, so this
							// returns the first solid block on the player's line of sight, at most
							// five blocks away.
							Block block = plr.getTargetBlock(null, 5);
							// 63 = sign post, 68 = wall sign
							if (block.getTypeId() == (63) || block.getTypeId() == (68))
							{
					    		Sign s = (Sign) block.getState();
					    		String line0 = s.getLine(0);

					    		if (line0.equalsIgnoreCase("[bank]"))
					    		{
					    			plr.sendMessage(ChatColor.RED +"That is already a bank.");
					    		}else{
					    			// These four lines form the new account: the marker, the
					    			// creator's display name as owner, a zero balance and a blank
					    			// status. update() writes the changed state back to the block,
					    			// without which the edits stay on this detached snapshot.
					    			s.setLine(0, "[bank]");
					    			s.setLine(1, plr.getDisplayName());
					    			s.setLine(2, "0");
					    			s.setLine(3, "");
					    			s.update();
					    			return true;
					    		}
					 }else{

								plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
					    	}
					}else if (args[0].equalsIgnoreCase("remove"))
					{
						Player plr = (Player) sender;
						Block block = plr.getTargetBlock(null, 5);
						if (block.getTypeId() == (63) || block.getTypeId() == (68))
						{
				    		Sign s = (Sign) block.getState();
				    		String line0 = s.getLine(0);
				    		String line1 = s.getLine(1);
				    		String line2 = s.getLine(2);

				    		// && binds tighter than ||, so this reads as (bank and owned by this
				    		// player, ignoring case) or (bank and player holds goldecon.*).
				    		if (line0.equalsIgnoreCase("[bank]") && line1.equalsIgnoreCase(plr.getDisplayName()) || line0.equalsIgnoreCase("[bank]") && plr.hasPermission("goldecon.*"))
				    		{
				    			// Only a balance line of exactly "0" allows removal, so an account
				    			// must be drained by withdraw or set first.
				    			if (line2.equals("0"))
				    			{
					    			Location loc = block.getLocation();
					    			// setType changes the block directly rather than through a
					    			// player breaking it, so the break guard in the block listener
					    			// does not stop removal; one sign item is dropped in its
					    			// place.
					    			block.setType(Material.AIR);
					    			block.getWorld().dropItemNaturally(loc, new ItemStack(Material.SIGN,1));
					    			return true;
				    			}else{
				    				plr.sendMessage(ChatColor.RED +"You have to empty your bank before removing it");
				    			}
				    		}else{
				    			plr.sendMessage(ChatColor.RED +"You can not remove someone elses bank.");
				    		}
						}else{
							plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
						}

					}else if (args[0].equalsIgnoreCase("deposit") || args[0].equalsIgnoreCase("d")) {
						//**********************************DEPOSIT****************************
						Player plr = (Player) sender;
						Block block = plr.getTargetBlock(null, 5);

						// The amount must parse as an int before the sign is checked, so /gebank d
						// ten returns at once with the usage line.
						if (args.length == 2){
							String amount = args[1];
							int plrmoney;
							try {
								plrmoney = Integer.parseInt(amount);
							} catch (NumberFormatException e) {
								plr.sendMessage(ChatColor.RED +"/gebank deposit <amount>");
								return true;
							}
								if (block.getTypeId() == (63) || block.getTypeId() == (68))
							{
					    		Sign s = (Sign) block.getState();
					    		String line0 = s.getLine(0);
					    		String line1 = s.getLine(1);
					    		String line2 = s.getLine(2);
					    		String line3 = s.getLine(3);

					    		if (line0.equalsIgnoreCase("[bank]") && line1.equalsIgnoreCase(plr.getDisplayName()))
					    		{
					    			if (!line3.equalsIgnoreCase("suspended"))
					    			{
					    				// contains(material, amount) passes when the nuggets
					    				// across all stacks add up to at least the amount, so
					    				// depositing 10 with stacks of 6 and 4 succeeds; negative
					    				// amounts are refused.
					    				if (plrmoney >= 0 && plr.getInventory().contains(Material.GOLD_NUGGET, plrmoney)){
						    				int bankamount = Integer.parseInt(line2);
						    				String newbankamount = Integer.toString(bankamount + plrmoney);
						    				s.setLine(2, newbankamount);
						    				s.update();
						    				plr.getInventory().removeItem(new ItemStack(Material.GOLD_NUGGET, plrmoney));

						    				plr.sendMessage(ChatColor.DARK_PURPLE + "You deposited " + plrmoney + " gold.");//Deposit message
						    				return true;

								    	}else{

								    		plr.sendMessage(ChatColor.RED +"You don't have that much gold with you.");
								    	}
					    			}else{
					    				plr.sendMessage(ChatColor.RED +"Your account has been suspended.");
					    			}
					    		}else{
					    			plr.sendMessage(ChatColor.RED +"This is not your bank.");
					    		}

				    		}else{
								plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
				    		}
						}else{
							plr.sendMessage(ChatColor.RED +"/gebank deposit <amount>");
						}

					}else if (args[0].equalsIgnoreCase("withdraw") || args[0].equalsIgnoreCase("w")) {
						//**********************************WITHDRAW****************************
						Player plr = (Player) sender;
						Block block = plr.getTargetBlock(null, 5);

						if (args.length == 2){
							String amount = args[1];
							int plrmoney;
							try {
								plrmoney = Integer.parseInt(amount);
							} catch (NumberFormatException e) {
								plr.sendMessage(ChatColor.RED +"/gebank withdraw <amount>");
								return true;
							}
								if (block.getTypeId() == (63) || block.getTypeId() == (68))
							{
					    		Sign s = (Sign) block.getState();
					    		String line0 = s.getLine(0);
					    		String line1 = s.getLine(1);
					    		String line2 = s.getLine(2);
					    		String line3 = s.getLine(3);

					    		if (line0.equalsIgnoreCase("[bank]") && line1.equalsIgnoreCase(plr.getDisplayName()))
					    		{
					    			if (!line3.equalsIgnoreCase("suspended"))
					    			{
									    			int bankamount = Integer.parseInt(line2);
									    			// An empty balance gets its own message before the
									    			// amount is compared.
									    			if (!(bankamount == 0)){
									    				// The amount must lie between 0 and the balance, so
									    				// a balance of 20 allows withdraw 20 but not 21.
									    				if (plrmoney >= 0 && bankamount >= plrmoney){

										    				// addItem returns the stacks it could not fit, and
										    				// subtracting their sizes leaves what was actually
										    				// handed over. With room for only 30 of 50 nuggets,
										    				// 30 come off the balance, 20 stay on the sign, and
										    				// the message says 30.
										    				for (ItemStack left : plr.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET, plrmoney)).values())
										    					plrmoney -= left.getAmount();
										    				String newbankamount = Integer.toString(bankamount - plrmoney);
										    				s.setLine(2, newbankamount);
										    				s.update();

										    				plr.sendMessage(ChatColor.GREEN +"You withdrew " + plrmoney + " gold!");
										    				return true;

									    				}else{

												    		plr.sendMessage(ChatColor.RED +"You don't have that much gold in your bank.");
												    	}
								    				}else{

											    		plr.sendMessage(ChatColor.RED +"You have no gold in your bank.");
											    	}
					    			}else{
					    				plr.sendMessage(ChatColor.RED +"Your account has been suspended.");
					    			}
					    		}else{
					    			plr.sendMessage(ChatColor.RED +"This is not your bank.");
					    		}

				    		}else{
								plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
				    		}
						}else{
							plr.sendMessage(ChatColor.RED +"/gebank withdraw <amount>");
						}
					}else if (args[0].equalsIgnoreCase("suspend")) {
						// Needs goldecon.bank.suspend and works on any bank sign whatever its
						// owner; a sign that is not a bank is left alone without a message.
						if (sender.hasPermission("goldecon.bank.suspend"))
						{
							Player plr = (Player) sender;
							Block block = plr.getTargetBlock(null, 5);
							if (block.getTypeId() == (63) || block.getTypeId() == (68))
							{
					    		Sign s = (Sign) block.getState();
					    		String line0 = s.getLine(0);
					    		String line3 = s.getLine(3);

					    		if (line0.equalsIgnoreCase("[bank]"))
					    		{
					    			if (line3.equalsIgnoreCase("suspended")){
					    				s.setLine(3, "");
					    				s.update();
					    			}else{
					    				s.setLine(3, "suspended");
					    				s.update();
					    			}

					    		}
							}else{
								plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
							}
						}else{
							sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						}
					}else if (args[0].equalsIgnoreCase("set")) {
						// Needs goldecon.bank.set and overwrites the balance of any bank sign,
						// whoever owns it.
						if (sender.hasPermission("goldecon.bank.set"))
						{
							Player plr = (Player) sender;
							Block block = plr.getTargetBlock(null, 5);
							if (args.length == 2)
							{
								String amount = args[1];

								if (block.getTypeId() == (63) || block.getTypeId() == (68))
								{
						    		Sign s = (Sign) block.getState();
						    		String line0 = s.getLine(0);

						    		if (line0.equalsIgnoreCase("[bank]"))
						    		{
						    			try {
						    				// Parsing and printing again normalises the text, so
						    				// "007" is stored as "7", and negative values such as
						    				// -5 are accepted as written.
						    				s.setLine(2, Integer.toString(Integer.parseInt(amount)));
						    			} catch (NumberFormatException e) {
						    				plr.sendMessage(ChatColor.RED +"/gebank set <amount>");
						    			}
						    			s.update();
						    		}else{
						    			plr.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						    		}
								}else{
									plr.sendMessage(ChatColor.RED +"You must be looking at a sign to use this command.");
						    	}
							}else{
								plr.sendMessage(ChatColor.RED +"/gebank set <amount>");
							}
						}else{
							sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						}
					}else{
						sender.sendMessage(ChatColor.RED +"/gebank [create | remove | withdraw <amount> | deposit <amount> | suspend | set]");
					}
			 }else{
				 // A console sender gets this on the server's standard output rather than as a
				 // chat reply.
				 System.out.println("You must be a player to use this command.");
			 }
			}
		}
		else if (cmd.getName().equalsIgnoreCase("gepay")) {
			// Needs goldecon.pay plus exactly a name and an amount, such as /gepay ste 10.
			if(sender.hasPermission("goldecon.pay")){

				if (args.length == 2)
				{
					if (sender instanceof Player)
					{
						Player plr = (Player) sender;
						String target = args[0].toLowerCase();
						String number = args[1];
						int amount;
						try {
							amount = Integer.parseInt(number);
						} catch (NumberFormatException e) {
							plr.sendMessage(ChatColor.RED +"/gepay <target> <amount>");
							return true;
						}
						// The first pass counts online players whose display name contains the
						// lowercased name fragment.
						int matches = 0;
						for (Player player : plr.getServer().getOnlinePlayers()) if (player.getDisplayName().toLowerCase().contains(target)) matches++;

						for (Player player : plr.getServer().getOnlinePlayers()) {
							// An exact display name match, ignoring case, always qualifies, while
							// a partial match counts only when it was the sole one. With Steve and
							// Stella online, "ste" matches two names, so neither is paid unless
							// someone is named exactly ste.
							if (player.getDisplayName().equalsIgnoreCase(target) || matches == 1 && player.getDisplayName().toLowerCase().contains(target))
							{
								// A payer with no nuggets at all gets this message before the
								// amount is checked.
								if (plr.getInventory().contains(Material.GOLD_NUGGET))
								{
									if (amount >= 0 && plr.getInventory().contains(Material.GOLD_NUGGET, amount)){
										// Nuggets go to the recipient first and whatever did not
										// fit is subtracted, so the payer loses only what arrived:
										// paying 64 to someone with room for 40 moves 40.
										for (ItemStack left : player.getInventory().addItem(new ItemStack (Material.GOLD_NUGGET, amount)).values())
											amount -= left.getAmount();
										plr.getInventory().removeItem(new ItemStack (Material.GOLD_NUGGET, amount));

										// The message repeats the typed fragment in lowercase, not
										// the matched player's full name.
										plr.sendMessage(ChatColor.DARK_PURPLE + "You paid " + target + " " + amount + " gold.");
									}else{
										plr.sendMessage(ChatColor.RED + "You don't have that much money with you.");
									}
								}else{
									plr.sendMessage(ChatColor.RED + "You don't have any money with you.");
								}
									}
								}
						// Reached after the scan whether or not any player matched, and with no
						// match the payer gets no message.
						return true;
					}else{
						System.out.println("You must be a player to use this command.");
					}
				}

			}else{
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}


		}
		return true;
	}
}
