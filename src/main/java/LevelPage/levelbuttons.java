/*
 * Shows the level-select screen for the world in lvl.worldno as three swipeable pages of 16 level
 * cells, plus three page indicators. show() builds the cameras, the two stages, every page and the
 * indicators, then routes input through pannStage, this screen and stage in that order. Swipes in
 * touchUp slide pages in and out and rebuild the page that leaves. A click on an unlocked cell
 * plays a pulse, then opens the ready panel on pannStage. The static flags scrollnot, touch and
 * levelopen decide whether swipes and clicks are accepted.
 */
package LevelPage;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.GdxScreen;
import com.evnenor.candystory.MainPage;
import com.evnenor.candystory.ResourceManager;

import priviLin.MatrixCreate;

import gameUI.TopPannel;
import gameUI.readyPannel;

import java.util.ArrayList;

import utility.FontUtillity;

public class levelbuttons extends GdxScreen
{
    /**
     * Screen position where the current touch began; touchUp treats 0 as no recorded start.
     */
    float touchStartX;
    float touchStartY;

    /**
     * Value from GameCanvas.getlevel(); levels up to levelOpen + 1 are playable, so with levelOpen
     * = 5 levels 1 to 6 are unlocked.
     */
    private int levelOpen;
    /**
     * Level number parsed from the clicked cell's name.
     */
    int levelno;

    SpriteDrawable worldDrawableOne;
    SpriteDrawable worldDrawableTwo;
    SpriteDrawable worldDrawableThree;

    private Sprite starSprite;

    int  Height, Width;
    OrthographicCamera camera;
    OrthographicCamera  cam;
    Image lockOverlay;

    Image worldButtonOne;
    Image worldButtonTwo;
    Image worldButtonThree;

    /**
     * scrollnot turns true once a level is chosen and stops all swipe handling; touch is true from
     * touchDown until the gesture ends or a page slide completes.
     */
    public static boolean scrollnot,touch;
    private Stage stage;
    public Stage pannStage;

    private int level;
    /**
     * True while the ready panel is shown, so a second level cannot be opened.
     */
    public static boolean levelopen;
    private FontUtillity font;
    /**
     * flag is the index of the page in view (0 to 2); diff is the first level of the current world
     * minus one, used to turn level numbers into per-world indices.
     */
    int flag,diff;

    // grouping Variable......
    ArrayList<Group> pages = new ArrayList<Group>();
    /**
     * Star sprites appended for every cell built, in build order, and read back by per-world
     * index.
     */
    ArrayList<Sprite> starlist = new ArrayList<Sprite>();
    /**
     * Cells of the current world indexed by level number minus one minus diff, used by the click
     * handler to find the cell to animate.
     */
    ArrayList<Group> holdgroup=new ArrayList<Group>();

    Sprite nextWorldSpriteOne;
    Sprite currentWorldSpriteOne;

    Sprite nextWorldSpriteTwo;
    Sprite currentWorldSpriteTwo;

    Sprite nextWorldSpriteThree;
    Sprite currentWorldSpriteThree;


    @Override
    public void show()
    {
        // Both cameras frame the same 480 by 800 virtual area centred on it, so actor bounds below
        // are in that space.
        camera = new OrthographicCamera();
        camera.viewportHeight = 800f;
        camera.viewportWidth = 480f;
        camera.position.set(480 / 2f, 800 / 2f, 0);
        camera.update();
        Width = 480;
        Height = 800;
        cam = new OrthographicCamera();
        cam.viewportHeight = 800f;
        cam.viewportWidth = 480f;
        cam.position.set(480 / 2f, 800 / 2f, 0);
        cam.update();
        //Stage for Pannel...
        stage = new Stage();
        stage.getViewport().setCamera(camera);
        //stage for level Pannel...
        pannStage = new Stage();
        pannStage.getViewport().setCamera(cam);
        font = new FontUtillity();

        // init the toppannel class instance....
        GamePlay.toppnl = new TopPannel();
        levelopen = false;

        //Pannel for Ready Screen of Level
        readyPannel.gbg = new Group();
        readyPannel.readygp = new Group();
        GamePlay.toppnl.ClearLevel = new Group();
        GamePlay.toppnl.FailLevel = new Group();
        readyPannel.readygp = readyPannel.initreadyPannel(readyPannel.readygp, ResourceManager.toppannel);
        GamePlay.toppnl.ClearLevel = readyPannel.initlevelclearPannel(GamePlay.toppnl.ClearLevel, ResourceManager.toppannel);

        //background for level buttons
        Image  bgImg = new Image(ResourceManager.levelpagebg);
        bgImg.setBounds(0, 0, Width, Height);
        stage.addActor(bgImg);

        // Loads the saved star count of each level; entry i is read with the key i as a string.
        for(int i=0;i<GameCanvas.starar.length ;i++)
        {
            GameCanvas.starar[i]=GameCanvas.getlevelstarno(Integer.toString(i));
        }
        levelOpen = GameCanvas.getlevel();
        scrollnot = false;
        nextWorldSpriteOne = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"nextworld"));
        currentWorldSpriteOne = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"currentworld"));

        nextWorldSpriteTwo = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"nextworld"));
        currentWorldSpriteTwo = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"currentworld"));

        nextWorldSpriteThree = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"nextworld"));
        currentWorldSpriteThree = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"currentworld"));

        // lvl.worldno must be 1 to 4. Any other value builds no pages, so pages.get(flag)
        // below throws. Each world has three pages of 16 levels, so page starts are 48 apart:
        // world 2 gives 49, 65, 81.
        if(lvl.worldno==1)
        {
            initPlanetGroup(0, 1);
            initPlanetGroup(1, 17);
            initPlanetGroup(2, 33);
            flag = 0;
            Draw_button();
            buttonchange(flag);
        }

        else if(lvl.worldno==2)
        {
            initPlanetGroup(0, 49);
            initPlanetGroup(1, 65);
            initPlanetGroup(2, 81);
            flag = 0;
            Draw_button();
            buttonchange(flag);
        }

        else if(lvl.worldno==3)
        {
            initPlanetGroup(0, 97);
            initPlanetGroup(1, 113);
            initPlanetGroup(2, 129);
            flag = 0;
            Draw_button();
            buttonchange(flag);
        }

        else if(lvl.worldno==4)
        {
            initPlanetGroup(0, 145);
            initPlanetGroup(1, 161);
            initPlanetGroup(2, 177);
            flag = 0;
            Draw_button();
            buttonchange(flag);
        }

        // The first page sits at the origin and is the only one on the stage until a swipe adds
        // another.
        pages.get(flag).setPosition(0, 0);
        addStageButton(flag);

        worldButtonOne=new Image(worldDrawableOne);
        // Indicators are 24 by 24 squares at y = 96, spaced along the bottom; each shows its own
        // drawable, which buttonchange switches.
        worldButtonOne.setBounds(Width*.35f,Height*.12f,Width*.05f,Width*.05f);
        stage.addActor(worldButtonOne);

        worldButtonTwo=new Image(worldDrawableTwo);
        worldButtonTwo.setBounds(Width*.475f,Height*.12f,Width*.05f,Width*.05f);
        stage.addActor(worldButtonTwo);

        worldButtonThree=new Image(worldDrawableThree);
        worldButtonThree.setBounds(Width*.6f,Height*.12f,Width*.05f,Width*.05f);
        stage.addActor(worldButtonThree);

        // This screen gets touches after pannStage and before stage. Its handlers return false, so
        // stage still receives them and cells can be clicked.
        InputMultiplexer inputMul = new InputMultiplexer(pannStage,this, stage);
        Gdx.input.setInputProcessor(inputMul);
    }


    @Override
    public void render(float delta)
    {
        // stage is drawn before pannStage, so the ready panel appears on top of the level pages.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
        pannStage.act(delta);
        pannStage.draw();
    }

    /**
     * Adding a group that already has a parent moves it to the top of the stage, so re-adding the
     * page in view after a slide keeps it above the others.
     */
    public void addStageButton(int page)
    {
        //Adding the group of Buttons to stage.........
        stage.addActor(pages.get(page));
    }

    /**
     * Inserts at idx and shifts later pages. show() calls it for 0, 1 and 2 in order, and a swipe
     * reinserts at the index it just removed, so the list stays in page order.
     */
    public void initPlanetGroup(int idx, int firstLevel)
    {
        pages.add(idx, Draw_Buttons(firstLevel));
    }

    /**
     * Builds one page of 16 cells starting at level s, in four rows of four. Each cell gets a lock
     * or unlock image, and unlocked cells also get stars, a level label and a click handler.
     */
    public Group Draw_Buttons(int s)
    {
        if (lvl.worldno == 1)
        {
            diff = 0;
        }
        else if (lvl.worldno == 2)
        {
            diff = 48;
        }
        else if (lvl.worldno == 3)
        {
            diff = 96;
        }
        else if (lvl.worldno == 4)
        {
            diff = 144;
        }

        Group page=new Group();
        page.setSize(Width,Height);

        // j is the row and i the column; s goes up by one per cell, so a page starting at 17 holds
        // levels 17 to 32.
        for (int j = 0; j < 4; j++)
        {
            for (int i = 0; i < 4; i++)
            {
                // starIndex is the 0-based index into GameCanvas.starar for level s.
                int starIndex = s - 1;
                // this code return the diffrent different star sprite according to number of stars level has...
                if(GameCanvas.starar[starIndex]==3)
                {
                    starSprite = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"threestar"));
                }
                else if(GameCanvas.starar[starIndex]==2)
                {
                    starSprite = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"twostar"));
                }
                else if(GameCanvas.starar[starIndex]==1)
                {
                    starSprite = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"onestar"));
                }
                else
                {
                    starSprite = new Sprite(MatrixCreate.getTexture(ResourceManager.level,"nostar"));
                }

                starlist.add(starSprite);

                // Locked means more than one level past levelOpen; with levelOpen = 5, level 7
                // gets the lock image.
                if (s > levelOpen + 1)
                {
                    lockOverlay = new Image(MatrixCreate.getTexture(ResourceManager.level,"lock"));
                }
                else
                {
                    lockOverlay = new Image(MatrixCreate.getTexture(ResourceManager.level,"unlock"));
                }
                final Group cell = new Group();
                // Columns are 106.56 apart from x = 38.4, and rows start at y = 520 and step down
                // 120, so the first row is at the top; for i = 1, j = 1 the cell is at (144.96,
                // 400).
                cell.setBounds(((Width * i * .222f) + (Width * .080f)), Height *.65f -Width*j*.25f, Width*.140f, Width*.155f);

                // Centring the origin makes the click pulse scale around the cell's centre.
                cell.setOrigin(cell.getWidth() / 2, cell.getHeight() / 2);
                lockOverlay.setBounds(0, 0, Width * .1700f, Width * .1700f);

                cell.addActor(lockOverlay);

                if (s <= levelOpen + 1)
                {
                    // starIndex - diff is the level's position within its world, so level 49 in
                    // world 2 gives 48 - 48 = 0. Since starlist only grows, this reads the sprite
                    // added when that index was first built.
                    if ((starIndex - diff) < starlist.size())
                    {
                        Image star = new Image(starlist.get(starIndex - diff));
                        star.setPosition(Width * .0100f, Height * .08f);
                        star.setSize(Width * .145f, Height * .0400f);
                        cell.addActor(star);
                    }
                    // Only unlocked cells show their number and stars; locked cells show the lock
                    // image alone.
                    cell.addActor(font.getFont("" + s, 23, 23));
                }

                // The cell is stored at its index within the world, and the click handler looks it
                // up with the same (levelno - 1) - diff index.
                // A rebuilt page replaces its cells, so the index keeps pointing at the cell on
                // the stage.
                if ((s - 1) - diff < holdgroup.size())
                    holdgroup.set((s - 1) - diff, cell);
                else
                    holdgroup.add((s - 1)-diff,cell);

                // The level number is stored as the actor name so the shared handler can recover
                // it.
                cell.setName("" + s);
                cell.setTouchable(Touchable.enabled);

                cell.addListener(new ClickListener()
                {
                    @Override
                    public void clicked(InputEvent event, float x, float y)
                    {
                        // The name is read back with parseInt, so for level 17 levelno becomes 17.
                        levelno = Integer.parseInt(event.getListenerActor().getName());
                        // touch is false here only after touchUp has cleared it, which it does for
                        // any gesture that is not a swipe. A click during a page slide or while
                        // the panel is open is therefore ignored.
                        if (levelno <= levelOpen + 1 && levelopen == false && touch == false)
                        {
                            final Group g;
                            g=holdgroup.get((levelno-1)-diff);
                            g.setOrigin(g.getWidth() / 2, g.getHeight() / 2);

                            if(MainPage.vol==false)
                            {
                                GameCanvas.buttonsound.play();
                            }
                            // Pulse: grow by 0.08 over 0.2 s, hold for 0.1 s, shrink back over 0.2
                            // s, then run the opening step.
                            g.addAction(Actions.sequence(Actions.scaleBy(0.08f, 0.08f, .2f),
                                    Actions.delay(0.1f), Actions.scaleBy(-0.08f, -0.08f, .2f),
                                    new RunnableAction()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Setting scrollnot blocks swipes from here on, so the
                                            // pages cannot move under the panel.
                                            scrollnot = true;
                                            level = levelno;
                                            GamePlay.LEVEL = level;
                                            // Checked again because two fast clicks can both start
                                            // a pulse before either finishes; only the first to
                                            // finish opens the panel.
                                            if ((level <= levelOpen + 1) && levelopen == false)
                                            {

                                                GameCanvas.Game.clearobjects(level);
                                                readyPannel.readyPannelDraw(level, ResourceManager.toppannel, pannStage);
                                                levelopen = true;
                                            }
                                        }
                                    })
                            );
                        }
                    }
                });
                page.addActor(cell);
                s++;
            }
        }

        return page;
        }

    /**
     * Records the start point only when no level is being opened and no earlier gesture is still
     * running. Otherwise both coordinates stay 0, which touchUp takes as no start.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button)
    {
        touchStartX = 0;
        touchStartY = 0;

        if (scrollnot == false && touch == false)
        {
            touch = true;
            touchStartX = x;
            touchStartY = y;
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        // Any touchUp that fails this check, or is not a swipe, only clears touch so a click can
        // pass.
        if (scrollnot == false && touch == true && touchStartX > 0 && touchStartY > 0)
        {
            // A leftward drag of more than 50 pixels shows the next page, for example from x = 300
            // to x = 240, but only if a later page exists.
            if (lvl.worldno <= 4&&screenX < (int) (touchStartX - 50) && flag < pages.size() - 1)
            {
                // The outgoing page index is captured before flag changes. The runnable takes that
                // page off the stage and rebuilds it fresh at its index, at position 0,0.
                final int i = flag;
                pages.get(flag).addAction(Actions.sequence(Actions.moveTo(-Width, 0, .5f),
                        new RunnableAction()
                        {
                            @Override
                            public void run()
                            {
                                // pages.remove(i).remove() takes the page out of both the list and
                                // the stage. Rebuilding it from firstLevel(i) refreshes its lock
                                // and star state and places it at 0,0, ready for the next slide.
                                pages.remove(i).remove();
                                int j=firstLevel(i);
                                initPlanetGroup(i,j);
                                // touch is cleared only when the outgoing page finishes moving, so
                                // no new swipe or click is taken during the 0.5 s slide.
                                touch=false;
                            }
                        }));
                // flag changes now, while the slides start, so the incoming page and the later
                // runnables use the new index.
                flag++;
                // The incoming page starts just off the right edge and slides to 0 while the old
                // page moves to -480.
                pages.get(flag).setBounds(Width, 0, Width, Height);
                pages.get(flag).addAction(Actions.sequence(Actions.moveTo(0, 0, .5f),
                        new RunnableAction()
                        {
                            @Override
                            public void run()
                            {
                                addStageButton(flag);
                                // Reads the field flag when the slide ends, which is the page now
                                // in view.
                                buttonchange(flag);

                            }
                        }));
                stage.addActor(pages.get(flag));
            }
            else if (lvl.worldno <= 4&&screenX > (int) touchStartX + 50&&flag > 0)
            {
                final int i = flag;
                // The outgoing page moves from its current x to one screen width to the right.
                pages.get(flag).addAction(Actions.sequence(Actions.moveTo((pages.get(flag).getX() + Width), 0, .5f),
                        new RunnableAction()
                        {
                            @Override
                            public void run()
                            {
                                pages.remove(i).remove();
                                int j=firstLevel(i);
                                initPlanetGroup(i,j);
                                touch=false;
                            }
                        }));
                flag--;
                // The incoming page starts one screen width off the left edge and slides to 0.
                pages.get(flag).setBounds(-Width, 0, Width, Height);
                pages.get(flag).addAction(Actions.sequence(Actions.moveTo(0, 0, .5f),
                        new RunnableAction()
                        {
                            @Override
                            public void run()
                            {
                                addStageButton(flag);
                                buttonchange(flag);

                            }
                        }));
                stage.addActor(pages.get(flag));
            }

            else  if (lvl.worldno <= 4&&screenX == (int) touchStartX && screenY== (int) touchStartY)
            {
                touch=false;

            }
            else
            {
                touch=false;
            }
        }
        else
        {
            touch=false;
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        // Handles both the Android back key and Escape; returning false leaves the key for other
        // processors.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
        {
            // Back to the world selection screen
            ((Game) Gdx.app.getApplicationListener()).setScreen(new lvl());
        }

        return false;
    }
    /**
     * Starts all three indicators with the next-world sprite; each indicator has its own pair of
     * sprites, so changing one drawable leaves the others alone.
     */
    public void Draw_button()
    {
        worldDrawableOne = new SpriteDrawable(nextWorldSpriteOne);
        worldDrawableTwo = new SpriteDrawable(nextWorldSpriteTwo);
        worldDrawableThree = new SpriteDrawable(nextWorldSpriteThree);
    }

    /**
     * Highlights the indicator for the visible page and marks the other two as next.
     */
    public void buttonchange(int flag)
    {
        if(lvl.worldno==4&&flag==0)
        {
            worldDrawableOne.setSprite(currentWorldSpriteOne);
            worldDrawableTwo.setSprite(nextWorldSpriteTwo);
            worldDrawableThree.setSprite(nextWorldSpriteThree);
        }

        else if (flag == 0)
        {
            worldDrawableOne.setSprite(currentWorldSpriteOne);
            worldDrawableTwo.setSprite(nextWorldSpriteTwo);
            worldDrawableThree.setSprite(nextWorldSpriteThree);
        }
        else if (flag == 1)
        {
            worldDrawableOne.setSprite(nextWorldSpriteOne);
            worldDrawableTwo.setSprite(currentWorldSpriteTwo);
            worldDrawableThree.setSprite(nextWorldSpriteThree);
        }
        else if (flag == 2)
        {
            worldDrawableOne.setSprite(nextWorldSpriteOne);
            worldDrawableTwo.setSprite(nextWorldSpriteTwo);
            worldDrawableThree.setSprite(currentWorldSpriteThree);
        }
    }

    /**
     * Returns the first level of page flag in the current world, which is 48 * (worldno - 1) + 16
     * * flag + 1. For world 3, page 1 that is 96 + 16 + 1 = 113.
     */
    public int firstLevel(int flag)
    {
        // Stays 0 when worldno or flag is outside the cases below.
        int j=0;
        if (lvl.worldno == 1)
        {
            if (flag == 0)
            {
                j=1;
            }
            else if (flag == 1)
            {
                j=17;
            }
            else if (flag == 2)
            {
                j=33;
            }
        }

        else if (lvl.worldno == 2)
        {
            if (flag == 0)
            {
                j=49;
            }
            else if (flag == 1)
            {
                j=65;
            }
            else if (flag == 2)
            {
                j=81;
            }

        }

        else if (lvl.worldno == 3)
        {
            if (flag == 0)
            {
                j=97;
            }
            else if (flag == 1)
            {
                j=113;
            }
            else if (flag == 2)
            {
                j=129;
            }

        }

        else if (lvl.worldno == 4)
        {
            if (flag == 0)
            {
                j=145;
            }
            else if (flag == 1)
            {
                j=161;
            }
            else if (flag == 2)
            {
                j=177;
            }

        }
        return j;

    }
}
