/*
 * Turns a jar manifest into resource references by taking the file names from its per-entry Name:
 * lines.
 */
package jjdh.java.resource.provider;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jjdh.java.resource.ResourceReference;

public class ManifestHandler implements ResourceRootHandler
{
	// Fields
	protected List<String> resources;
	
	
	// Constructors
	public ManifestHandler(InputStream manifestStream)
	{
		this.resources = new ArrayList<String>();
		
		BufferedInputStream bis = new BufferedInputStream(manifestStream);
		InputStreamReader isr = new InputStreamReader(bis);
		
		LineNumberReader lnr = new LineNumberReader(isr);
		
		StringBuilder sb = new StringBuilder();
		String s;
		Set<Character> specials = new HashSet<Character>();
		Collections.addAll(specials,'/','.',':','-',' ');
		
		try
		{
			while ((s=lnr.readLine())!=null)
			{
				// skip the leading space of continuation lines
				int stringPos = s.startsWith(" ") ? 1 : 0;
				while (stringPos < s.length()) {
					char c = s.charAt(stringPos);
					// Lines are joined with no separator and a continuation line loses its leading
					// space, so a name wrapped over two lines comes out whole; any character not
					// allowed here, such as = or +, is dropped.
					if (Character.isJavaIdentifierPart(c) || specials.contains(c))
						sb.append(c);
					stringPos++;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		String str = sb.toString();
		
		// retrieve filenames between "Name: " and the following "SHA1-Digest:"
		Pattern patternName = Pattern.compile( "Name: "      );
		Pattern patternHash = Pattern.compile( "SHA1-Digest:");
		
		Matcher matcherName = patternName.matcher( str );
		Matcher matcherHash = patternHash.matcher( str );
		
		// Each Name: match pairs with the next SHA1-Digest: match, ending when either runs out:
		// Name: img/a.png followed by SHA1-Digest: abc leaves img/a.png between them, stored as
		// img|a.png.
		while(matcherName.find() && matcherHash.find())
		{
			String tmp = str.substring(matcherName.end(), matcherHash.start());
			String rep = tmp.replace("/","|");
			resources.add(rep);
		}
	}
	
	
	// Interface and implementation
	@Override
	public void addResourceReferences(ResourceReference root)
	{
		for (String s: resources)
			root.add(s);
	}

	
	// Default Object implementation
	@Override
	public String toString()
	{
		return "ManifestHandler";
	}
}
