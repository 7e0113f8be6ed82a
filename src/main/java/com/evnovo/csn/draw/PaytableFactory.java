/*
 * Maps a game title to a new paytable View, using the controller's activity as the Context. Titles
 * must match exactly, case included. An unknown or null title returns null.
 */
package com.evnovo.csn.draw;

import android.view.View;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.paytable.FiveReelConfig;
import com.evnovo.csn.paytable.ScarabSlotGame;

/**
 * The factory class returns the paytable view for a slot game.
 * method createPaytable implements the factory pattern.
 * @see com.evnovo.csn.StartActivity  
 */
public final class PaytableFactory {

public static View createPaytable (SlotController controller, String title) {
  StartActivity appServices = controller.activity;
  View paytable = null;
  
  // Calling equals on the literal keeps a null title from throwing.
  if ("Double Diamond".equals(title)) {
    paytable = new BasicSlotView(appServices);
  } else if ("Super Times Pay".equals(title)) {
    paytable = new SuperTimesPayView(appServices);
  } else if ("Double Diamond Deluxe".equals(title)) {
    paytable = new DeluxeSlotView(appServices);
  } else if ("Double Triple".equals(title)) {
    paytable = new DoubleTriplePaytable(appServices);
  } else if ("Triple Diamond".equals(title)) {
    // This title gets a plain View whose background is a drawable resource instead of a
    // custom-drawn table.
    paytable = new View(appServices);
    paytable.setBackgroundResource(R.drawable.paytable); 
  }
  
  // pharaoh slot machine
  else if ("Pharaoh Slot Machine".equals(title)) {
    // This view takes a game object, built fresh for each call, besides the Context.
    ScarabSlotGame scarabSlot = new ScarabSlotGame();
    paytable = new BonusGridView(appServices, scarabSlot);
  } else if ("Red White Blue 777".equals(title)) {
    paytable = new PayTableView(appServices);
  } else if ("Five Times Pay".equals(title)) {
    paytable = new FiveTimesPayPaytable(appServices);
  } else if ("Cherry Red".equals(title)) {
    paytable = new ClassicSlotView(appServices);
  } else if ("Triple Seven".equals(title)) {
    paytable = new PayTableView2(appServices); 
  } else if ("Fruit Slot".equals(title)) {
    paytable = new FruitSlotPaytable(appServices); 
  }
  else if ("Wheel Of Fortune Slot Machine".equals(title)) {
    paytable = new BetPayTableView(appServices);
  } else if ("Wild Scatter".equals(title)) {
    FiveReelConfig reelConfig = new FiveReelConfig();
    paytable = new WinGridView(appServices, reelConfig);
  }
  
  return paytable;
} // end of method createPaytable

} // end of class PaytableFactory
