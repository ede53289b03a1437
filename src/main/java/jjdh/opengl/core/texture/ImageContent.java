package jjdh.opengl.core.texture;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureData;
import com.sun.opengl.util.texture.TextureIO;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import jjdh.java.resource.ResourceReference;

/**
 * Holds a scaled copy of an image and shows one square, power-of-two slice of it as a texture.
 */
public class ImageContent
{
	protected BufferedImage content;
	protected int size;
	protected int pos = 0;
	protected Texture texture;
	
	public ImageContent(BufferedImage image)
	{
		this(image, Math.min(image.getWidth(), image.getHeight()));
	}
	
	public ImageContent(BufferedImage image, int maxSize)
	{
		size = normalize(maxSize);
		init(image);
	}
	
	/*
	 * returns 32, 64, 128, 256, 512 or 1024
	 */
	protected static int normalize(int size)
	{
		return normalize(32, size, 1024);
	}
	
	protected static int normalize(int min, int size, int max)
	{
		return (int)Math.pow(2, (int)(Math.log(Math.max(Math.min(size, max), min)) / Math.log(2)));
	}
	
	/*
	 * TODO re-implement this method considering the image-category
	 */
	protected void init(final BufferedImage input)
	{
		int width = size;
		// Keeps the aspect ratio, but at least size high. For example, 1000x3000 input at size 512
		// gives 512x1536, and 1000x500 gives 512x512.
		int height = Math.max(size, (int)((double)input.getHeight() * size / input.getWidth()));
		content = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D cg = content.createGraphics();
		cg.drawImage(input.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
		cg.dispose();
		content.flush();
		texture = TextureIO.newTexture(getData());
		System.out.format("ImageContent: New Content (%d * %d)%n", width, height);
	}
	
	protected TextureData getData()
	{
		// The slice is size x size, starting at row pos.
		return TextureIO.newTextureData(content.getSubimage(0, pos, size, size), true);
	}
	
	/*
	 * if enabled and being rendered, this will change the displayed part of the original
	 * image
	 */
	public void setPos(int pos)
	{
		// Wraps the offset into 0..height-size for non-negative input. For example, size 256,
		// height 512 and pos 300 give 43.
		int newPos = pos % (content.getHeight() - size + 1);
		if (this.pos == newPos)
			return;
		this.pos = newPos;
		System.out.format("newPos : %d%n", this.pos);
		
		/*
		 * TODO performance bottle neck
		 */
		texture.updateImage(getData());
	}
	
	/*
	 * essentially the y-value of the displayed part of the original image
	 */
	public int getPos()
	{
		return pos;
	}
	
	public Texture getTexture()
	{
		return texture;
	}

	
	public static Texture htmlAsTexture(ResourceReference ref)
	{
		return htmlAsTexture(ref.toString(),512);
	}
	
	public static Texture htmlAsTexture(String path)
	{
		return htmlAsTexture(path,512);
	}
	
	public static Texture htmlAsTexture(String path,int maxWidth)
	{
		BufferedImage bImg = HTMLTools.toImage(path);
		ImageContent img = new ImageContent(bImg,maxWidth);
		return img.getTexture();
	}

}
