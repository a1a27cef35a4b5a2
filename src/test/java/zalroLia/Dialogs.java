package zalroLia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Answers the program's dialogs in turn, as a user does: a button's text presses it, other text is typed and OK pressed. */
class Dialogs extends Thread {
	private final String[] answers;
	int answered = 0;

	private Dialogs(String[] answers) {
		this.answers = answers;
		setDaemon(true);
	}

	static Dialogs answer(String... answers) {
		Dialogs dialogs = new Dialogs(answers);
		dialogs.start();
		return dialogs;
	}

	/** Waits for the answers; gives how many dialogs came. */
	int done() throws InterruptedException {
		join(20000);
		return answered;
	}

	@Override
	public void run() {
		try {
			for (String answer : answers) {
				JDialog dialog = null;
				for (int wait = 0; dialog == null && wait < 200; wait++) {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
					if (dialog == null) Thread.sleep(25);
				}
				if (dialog == null) return;
				// JOptionPane clears its value when it sees itself shown: answer after that.
				Thread.sleep(200);
				final JDialog shown = dialog;
				SwingUtilities.invokeAndWait(() -> {
					AbstractButton button = find(shown, AbstractButton.class, answer);
					if (button == null) {
						find(shown, JTextField.class, null).setText(answer);
						button = find(shown, AbstractButton.class, "OK");
					}
					button.doClick();
				});
				answered++;
				while (shown.isShowing()) Thread.sleep(25);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
