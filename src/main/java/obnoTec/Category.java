/*
 * Builds a category from an XML element by making a Production from each "made" child and summing
 * their weights for weighted random picks; check gathers every production's returned strings in
 * order.
 */
package obnoTec;

import java.util.Vector;

import org.w3c.dom.Element;

import fenraRix.Util;

public class Category {
	private String name;
	
	
	public String getName() {
		return name;
	}
	Vector <Production> productions;
	private double allWeights;
	
	public Category(Element catRoot, ExGenerator generator) {
		productions = new Vector<Production>();
		allWeights = 0;
		name = catRoot.getAttribute("name");
		String description = catRoot.getAttribute("description");

		
		for (Element prodRoot: Util.namedChildElements(catRoot, "made")) {
			Production prod = new Production(prodRoot, this, generator);
			productions.add(prod);
			allWeights += prod.getWeight();
		}
	}
	
	public Vector<String> check() throws Exception {
		Vector<String> realWords = new Vector<String>();
		for (Production prod : productions) {
			Vector<String> prodWords = prod.check();
			for (String pw: prodWords) {
				realWords.add(pw);
			}
		}
		return realWords;
	}
	
	// Picks a production at random, weighted by each production's weight.
	public Production getRandomProduction() {
		double rand = Math.random();
		// Running sums are compared to this scaled draw: weights 1 and 3 with rand 0.5 give 2, so
		// the second production (sum 4) is picked.
		double topWeight = allWeights * rand;

		double weight = 0;
		for (Production prod: productions) {
			weight += prod.getWeight();
			if(weight > topWeight) {
				return prod;
			}
		}
		// Reached when there are no productions or no running sum exceeds the draw.
		return null;
	}
}
