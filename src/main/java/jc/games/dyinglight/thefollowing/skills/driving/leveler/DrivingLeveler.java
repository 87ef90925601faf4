package jc.games.dyinglight.thefollowing.skills.driving.leveler;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

public class DrivingLeveler {

	public static void main(String[] args) throws AWTException, InterruptedException {
		// Waits 4 s before the first key press, since Robot sends keys to whichever window has
		// focus.
		Thread.sleep(4000);
		final Robot robot = new Robot();
		// Adds 100 ms after each Robot event, so one cycle takes about 100 + 100 + 2350 = 2550 ms.
		robot.setAutoDelay(100);
		while (true) {

			runTask(robot);
		}
	}

	private static void runTask(Robot aRobot) throws InterruptedException {

		aRobot.keyPress(KeyEvent.VK_S);
		aRobot.keyRelease(KeyEvent.VK_S);
		Thread.sleep(2350);

	}

}
