/*
 * Prints two level tables to stdout. The first is a resource table whose per-level cost starts at
 * 2000 and grows by 100, followed by how many trucks that total needs across four resource types.
 * The second is an XP table built from level 50 down to 1 with a linear-plus-square-root formula.
 */
package jc.games.ghost_recon.wildlands.leveling;

public class GRW_Leveling {

    public static void main(String[] args) {
        runResourceRequirements();
        runXpRequirements();
    }

    private static void runResourceRequirements() {
        // RUN RESOURCES
        final int base = 2000;
        final int delta = 100;
        final int minLevel = 2; // It's 2 because we OUTPUT the level requirements! So we want to see the requirements for level 2
        final int maxLevel = 30;

        int resourcesNeeded = base;
        int totalResourcesNeeded = 0;
        // Each row adds the current cost to the total before raising it: level 2 prints Next 2100,
        // Total 2000, and level 3 prints Next 2200, Total 4100. Over levels 2..30 the total
        // reaches 98600.
        for (int level = minLevel; level <= maxLevel; level++) {
            totalResourcesNeeded += resourcesNeeded;
            resourcesNeeded += delta;
            System.out.println("Level: " + level + "\tNext: " + resourcesNeeded + "\tTotal: " + totalResourcesNeeded);
        }
        // total truck resources
        int currentResourcesPerTruck = 12270;
        // Rounded up so a partial truck counts as a whole one: 98600 / 12270 is about 8.04, giving
        // 9, and times 4 resource types gives 36.
        int trucksToHit = (int) Math.ceil(totalResourcesNeeded / (double) currentResourcesPerTruck);
        int resourceTypes = 4;
        int totalTrucksToHit = trucksToHit * resourceTypes;
        System.out.println("currentResourcesPerTruck:\t" + currentResourcesPerTruck);
        System.out.println("trucksToHit:\t" + trucksToHit);
        System.out.println("resourceTypes:\t" + resourceTypes);
        System.out.println("totalTrucksToHit:\t" + totalTrucksToHit);
    }

    private static void runXpRequirements() {
        // RUN XP
        final int minusBase = 5100;
        final int base = 1000;
        final int delta = 1;
        final int minLevel = 1;
        final int maxLevel = 50;

        int resourcesNeeded = base;
        // The first pass adds base again, so the level 50 row shows a total of 2000. Each row's
        // total uses the previous row's cost.
        int totalResourcesNeeded = base; // 2 of em
        for (int level = maxLevel; level >= minLevel; level--) {
            totalResourcesNeeded += resourcesNeeded;
            int levelTillMax = maxLevel - level + 1; // level MAXLEVEL => co 1 ; level MAXLEVEL-1 => co 2
            // Level 50 gives levelTillMax 1, so 5100 + sqrt(1) = 5101. Level 49 gives 10200 +
            // 1.414, truncated to 10201.
            resourcesNeeded = (int) (minusBase * levelTillMax + (delta * Math.sqrt(levelTillMax)));
            System.out.println("Level: " + level + "\tNext: " + resourcesNeeded + "\tTotal: " + totalResourcesNeeded);
        }
        System.out.println("MATH: 1.2048193");
    }
}
