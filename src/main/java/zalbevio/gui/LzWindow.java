/*
 * A borderless JWindow that holds one JPanel in its content pane, sized and placed by its
 * constructors; callers build their layout on the panel returned by getMainPanel. The constructors
 * that take no position choose a random spot from the screen size held in two static fields. One
 * shared mouse adapter can be attached to or removed from the panel, so that a right-click
 * disposes the window.
 */
package zalbevio.gui;

import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * 標準のJWindowと以下の点で動作が異なります。<br>
 * コントロールの配置がなされる中央ボードを標準のものに変更<br>
 * コンストラクタで、サイズとパネルをあらかじめ決められる
 */

public class LzWindow extends JWindow {
	/**
	 * Both screen dimensions are read once, when the class loads, and are used by every
	 * constructor that picks a random position.
	 */
	public static double screenx = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	public static double screeny = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	/** メインパネル */
	private JPanel mainPanel;
	
	/** 右クリックでウィンドウを破棄するリスナー */
	private MouseAdapter rightClickAdapter = new MouseAdapter(){
		@Override
		public void mouseClicked(MouseEvent e) {
			super.mouseClicked(e);
			// BUTTON3 is the right button. Any other click only reaches the default handling.
			if(e.getButton() == MouseEvent.BUTTON3){
				dispose();
			}
		}
	};
	
	/**
	 * JPanelを返しますので、<br>
	 * GUIデザイン・コンポーネントは、JPanelに対して行って下さい。
	 * @return メインパネル
	 */
	public JPanel getMainPanel(){
		return mainPanel;
	}
	
	public LzWindow(){
		// x is drawn from [0, screenx - 640), so a 1920-wide screen gives 0 to 1279 and the window
		// always fits horizontally.
		this(640, 480, (int)(Math.random()*(screenx - 640)), (int)(Math.random()*(screeny - 480)));
	}
	
	public LzWindow(int width,int height){
		this(width, height, (int)(Math.random()*(screenx - width)), (int)(Math.random()*(screeny - height)));
	}
	
	public LzWindow(int width,int height,int x,int y){
		setSize(width,height);
		setLocation(x,y);
		mainPanel = new JPanel();
		getContentPane().add(mainPanel);
	}
	
	public void setRightClickToDispose(boolean f){
		if(f){
			// The adapter is looked up by identity first, so calling this repeatedly with true
			// registers it only once.
			MouseListener[] l = mainPanel.getMouseListeners();
			for(int i=0;i<l.length;i++){
				if(l[i] == rightClickAdapter){
					return;
				}
			}
			mainPanel.addMouseListener(rightClickAdapter);
		}else{
			mainPanel.removeMouseListener(rightClickAdapter);
		}
	}
	
	/**
	 * 匿名クラスでのpackなど、thisが無効な場面でthisを取得。<br>
	 * 以下のような場面で利用。<br>
	 * <code> 
	 * public void processWindowEvent(WindowEvent e) {
	 *  super.processWindowEvent(e);
	 *  if (e.getID() == WindowEvent.WINDOW_CLOSED) {
	 *    ActiveJTalkMain.getInstance().removeWindow(getThis());
	 *  }
	 *}
	 *</code>
	 * @return このクラス自身を返します。
	 */
	public LzWindow getThis(){
		return this;
	}
}
