/*
 * Builds two single-row inventories, one with chat offence items and one with hack items, each
 * titled and labelled from config with "&" turned into "§". Every item gets an unbreaking
 * enchantment at level 10 and a config-driven display name. Config is read through Main.instance,
 * so these methods only work after the plugin is enabled.
 */
package eu.EltaNia.report;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
    public Inventory ChatGUI(Player p) {

        String msg = Main.instance.getConfig().getString("ChatGUI.Title").replace("&", "§");
        // A null holder and size 9 make one chest row; Bukkit requires the size to be a multiple
        // of 9.
        Inventory inv = Bukkit.createInventory(null, 9, msg);

        ItemStack spam = new ItemStack(Material.PAPER);
        // addUnsafeEnchantment bypasses the level cap, allowing level 10 where the normal maximum
        // is lower.
        spam.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        // getItemMeta returns a copy, so the name only takes effect once setItemMeta writes it
        // back.
        ItemMeta smeta = spam.getItemMeta();
        smeta.setDisplayName(Main.instance.getConfig().getString("ChatGUI.Spam").replace("&", "§"));
        spam.setItemMeta(smeta);

        ItemStack adv = new ItemStack(Material.PAPER);
        adv.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta advmeta = adv.getItemMeta();
        advmeta.setDisplayName(Main.instance.getConfig().getString("ChatGUI.Advertising").replace("&", "§"));
        adv.setItemMeta(advmeta);


        // Only slots 0 and 1 are filled; slots 2 to 8 stay empty.
        inv.setItem(0, spam);
        inv.setItem(1, adv);

        return inv;

    }

    public Inventory HackGUI(Player p) {

        String msg = Main.instance.getConfig().getString("HackGUI.Title").replace("&", "§");
        // Same one-row layout as ChatGUI, titled from HackGUI.Title.
        Inventory inv = Bukkit.createInventory(null, 9, msg);

        ItemStack ff = new ItemStack(Material.DIAMOND_SWORD);
        ff.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta ffmeta = ff.getItemMeta();
        ffmeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.Forcefield").replace("&", "§"));
        ff.setItemMeta(ffmeta);
        
        ItemStack fly = new ItemStack(Material.FEATHER);
        fly.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta flymeta = fly.getItemMeta();
        flymeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.Fly").replace("&", "§"));
        fly.setItemMeta(flymeta);

        ItemStack ww = new ItemStack(Material.WATER_BUCKET);
        ww.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta wwmeta = ww.getItemMeta();
        wwmeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.Waterwalk").replace("&", "§"));
        ww.setItemMeta(wwmeta);

        ItemStack aimbot = new ItemStack(Material.BOW);
        aimbot.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta aimbotmeta = aimbot.getItemMeta();
        aimbotmeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.Aimbot").replace("&", "§"));
        aimbot.setItemMeta(aimbotmeta);

        ItemStack nof = new ItemStack(Material.DIAMOND_BOOTS);
        nof.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta nofmeta = nof.getItemMeta();
        nofmeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.Nofall").replace("&", "§"));
        nof.setItemMeta(nofmeta);

        ItemStack nok = new ItemStack(Material.ANVIL);
        nok.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        ItemMeta nokmeta = nok.getItemMeta();
        nokmeta.setDisplayName(Main.instance.getConfig().getString("HackGUI.NoKnockback").replace("&", "§"));
        nok.setItemMeta(nokmeta);

        // Six items fill slots 0 to 5 in this order, leaving slots 6 to 8 empty.
        inv.setItem(0, ff);
        inv.setItem(1, fly);
        inv.setItem(2, ww);
        inv.setItem(3, aimbot);
        inv.setItem(4, nof);
        inv.setItem(5, nok);

        return inv;

    }
}
