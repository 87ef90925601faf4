/*
 * Prints the cumulative resource cost for levels 1 to 29, with a step cost that starts at 2000 and
 * grows by 1000 per level; for example, level 2 totals 5000.
 */
package jc.games.ghost_recon.wildlands.resourcecalc;

public class GRWCalResources {
    public static void main(String[] args) {
        int total = 0;
        int stepCost = 2000; // to go FROM level i TO level i+1
        for (int i = 1; i < 30; i++) {
            total += stepCost;
            System.out.println("Level " + i + "\t" + total + "\t" + stepCost);
            stepCost += 1000;
        }
        System.out.println("Done!");
    }
}
