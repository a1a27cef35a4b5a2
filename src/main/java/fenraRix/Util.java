/*
 * Static helpers in four groups, used independently of each other. The first enumerates
 * combinations: subsets, permutations, pairings of two index ranges, cartesian products and
 * permutations that keep chosen runs together. The second searches and splits sequences of sound
 * strings, held as Vector<String>; bestPartition greedily cuts out words that cannot overlap, then
 * tries every subset of the rest through bestPartSplit. The third reads, builds, formats and
 * writes DOM documents through JAXP parsers and transformers. The last handles text files, Swing
 * dialogs, memory reports and Poisson sampling; the CR LF array newLine is the only static state,
 * shared by writeTextFile and nl.
 */
package fenraRix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import quameRa.FSNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class Util {

	/**
	 * returns integer subsets of length m of 0,n-1
	 * @param m
	 * @param n
	 * @return
	 */
	public static Vector<int[]> subsets(int m,int n) throws Exception {
		// Builds each subset as a strictly increasing array by extending every (m-1)-subset with
		// each larger value, so results come in lexicographic order; for m=2, n=3, {0},{1},{2}
		// give {0,1}, {0,2}, {1,2}.
		if (m<1)throw new Exception ("For subsets of integers 1..n-1, m must be 1 or more");
		if (m>n)throw new Exception ("For subsets of integers 1..n-1, m must not be more than n");
		Vector<int[]> subs = new Vector<int[]>();
		if (m==1){
			for (int i=0;i<n;i++){
				int[] p = new int[1];
				p[0]=i;
				subs.add(p);
			}
			return subs;
		}
		if (m>1){
			Vector<int[]> ss = subsets(m-1,n);
			for (int[] spart:ss){
				int last = spart[spart.length-1];
				for (int j=(last+1);j<n;j++){
					int [] part = new int[m];
					for (int k=0;k<spart.length;k++){
						part[k]=spart[k];
					}
					part[m-1]=j;
					subs.add(part);
				}
			}
			return subs;
		}
		return subs;
	}

	
	/**
	 * Rejection sampling: values 0..n-1 are placed in turn into a random still-empty slot, so
	 * perm[c] is the order in which slot c was filled. The loop retries until it finds a free
	 * slot, so the last few values need more draws; n of 0 returns an empty array.
	 */
	public static int[] randomPermutation(int n){
		int[] perm = new int[n];
		for (int i=0;i<n;i++){
			perm[i]=-1;
		}
		int pos = 0;
		while (pos < n){
			int c = (int)(Math.random()*n);
			if (perm[c]==-1){
				perm[c]= pos;
				pos++;
			}
		}
		return perm;
	}

	/**
	 * Computes in double so that results past 20! do not wrap as a long would; any n below 2,
	 * including negatives, gives 1.
	 */
	public static double factorial(int n){
		if (n<2)return 1;
		return n * factorial(n-1);
	}
	
	/**
	 * should give n! members
	 * @param <T>
	 * @param start
	 * @return
	 */
	public static <T> Vector<Vector<T>> permutations(Vector<T> start){
		// Each element in turn is taken as the head, followed by every permutation of the others,
		// so a,b,c gives abc, acb, bac, bca, cab, cba. Repeated elements are not merged. An empty
		// input gives an empty result, and a one-element input returns a result holding the
		// caller's own vector.
		Vector<Vector<T>> result = new Vector<Vector<T>>();
		if (start.size()==1){
			result.add(start);
			return result;
		}
		for (int i=0;i<start.size();i++){
			T extracted = start.get(i);
			Vector<T> shorter = new Vector<T>();
			for (int j=0;j<start.size();j++){
				if (i!=j){
					shorter.add(start.get(j));
				}
			}
			Vector<Vector<T>> shorterPerms = permutations(shorter);
			for (Vector<T> shortPerm:shorterPerms){
				Vector<T> full = new Vector<T>();
				full.add(extracted);
				for (T el:shortPerm){
					full.add(el);
				}
				result.add(full);
			}
		}
		return result;
	}
	
	/**
	 * Each result is one matching that pairs every index of the smaller side with a distinct index
	 * of the larger one; a pair is always [index in first, index in second]. For s1=2, s2=3,
	 * ordered, subPerms(3,2) yields [1,2], [1,3] and [2,3], giving three pairings, for example
	 * [0,0],[1,1]. Equal sizes take the second branch.
	 */
	public static Vector<Vector<int[]>> pairings(int s1,int s2,boolean ordered){
		Vector<Vector<int[]>> res = new Vector<Vector<int[]>>();
		
		// if more in second, compute from point of view of first
		if (s2>s1){
			Vector<int[]> perms = subPerms(s2,s1,ordered);
			for (int[] perm:perms){
				Vector<int[]> partial = new Vector<int[]>();
				for (int pos=0;pos<perm.length;pos++){
					int[] pair = new int[2];
					pair[0]= pos;
					// subPerms values run from 1, so 1 is subtracted to get a 0-based index.
					pair[1]= (perm[pos]-1);
					partial.add(pair);
				}
				res.add(partial);
			}
			return res;
		}
		
		// otherwise from point of view of second
		Vector<int[]> perms = subPerms(s1,s2,ordered);
		for (int[] perm:perms){
			Vector<int[]> partial = new Vector<int[]>();
			for (int pos=0;pos<perm.length;pos++){
				int[] pair = new int[2];
				pair[0]= perm[pos]-1;
				pair[1]= pos;
				partial.add(pair);
			}
			res.add(partial);
		}
		return res;		
	}
	
	/**
	 * each sub-permutation is the first min values of a permutation of 1..max
	 * ordered restricts to successively larger values
	 */
	public static Vector<int[]> subPerms(int max,int min,boolean ordered){
		// min must not exceed max, or copying the prefix runs past the end of fullPerm. Results
		// come back in Hashtable enumeration order, not in generation order.
		Vector<int[]> allPerms = intPerms(max);
		// keyed by content so that repeated sub-permutations are kept once
		Hashtable<String,int[]> perms = new Hashtable<String,int[]>();
		for (int[] fullPerm:allPerms){
			int[] subPerm = new int[min];
			for (int i=0;i<min;i++){
				subPerm[i]=fullPerm[i];
			}
			if (! ordered)perms.put(Arrays.toString(subPerm),subPerm);
			// Permutation values are distinct, so an ordered prefix here is strictly increasing.
			if (isOrdered(subPerm))perms.put(Arrays.toString(subPerm),subPerm);
		}
		Vector<int[]> res = new Vector<int[]>();
		Enumeration<int[]> en = perms.elements();
		while (en.hasMoreElements()){
			res.add(en.nextElement());
		}
		return res;
	}
	
	/**
	 * True when no value is smaller than the one before it; empty and one-element arrays count as
	 * ordered.
	 */
	private static boolean isOrdered(int[] perm){
		boolean ordered=true;
		for (int i=1;i<perm.length;i++){
			if (perm[i]< perm[i-1])ordered=false;
		}
		return ordered;
	}
	
	/**
	 * max must be at least 1
	 * @return
	 */
	public static Vector<int[]> intPerms(int max){
		// Builds the permutations of 1..max by inserting max at every position of each permutation
		// of 1..max-1; from [1], max=2 gives [2,1] then [1,2]. Any max below 1 gives an empty
		// vector.
		Vector<int[]> res = new  Vector<int[]>();
		if (max == 1){
			int[] r1 = new int[1];
			r1[0]=1;
			res.add(r1);
		}
		else if (max>1){
			Vector<int[]> last = intPerms(max-1);
			for (int[] p1:last){
				for (int place=0;place<max;place++){
					int[] next = new int[max];
					for (int i=0;i<max;i++){
						if (i<place)next[i]=p1[i];
						else if (i==place)next[i]= max;
						else if (i>place)next[i]=p1[i-1];
					}
					res.add(next);
				}
			}
			return res;
		}
		return res;
	}
	
	/**
	 * Prints the 24 orderings of a, b, c, d, one per line.
	 */
	public static void permuteTest(){
		message("\nPermutation test");
		Vector<String> tv = new Vector<String>();
		tv.add("a");
		tv.add("b");
		tv.add("c");
		tv.add("d");
		Vector<Vector<String>> perms = Util.permutations(tv);
		for (Vector<String> perm: perms){
			String ord = "";
			for (String el:perm){
				ord = ord+el+" ";
			}
			message(ord);
		}
		message("\n");
	}
	
	/**
	 * caretesian prod returns a vector for each possible combination of elements
	 * one from each member
	 * @param <T>
	 * @param input
	 * @return
	 */
	public static <T> Vector<Vector<T>> cartesianProduct(Vector<Vector<T>>input){
		// An empty input vector fails on the first get, and any empty member makes the whole
		// result empty.
		return cartesian(0,input);
		
	}
	
	/**
	 * Recurses from member i to the last member and prefixes each element of member i to every
	 * combination of the later members; [[a,b],[x]] gives [a,x] and [b,x].
	 */
	private static <T> Vector<Vector<T>> cartesian(int i,Vector<Vector<T>> input){
		Vector<T> thisLot = input.get(i);
		Vector<Vector<T>> res = new Vector<Vector<T>>();
		if (i == (input.size()-1)){
			// each element of the last member starts its own combination
			for (T el:thisLot){
				Vector<T> single = new Vector<T>();
				single.add(el);
				res.add(single);
			}
		}
		else if (i<(input.size()-1)){
			Vector<Vector<T>> next = cartesian(i+1,input);
			for (T thisOne:thisLot){
				for (Vector<T> tail: next){
					Vector<T> head = new Vector<T>();
					head.add(thisOne);
					for (T tailEl: tail){
						head.add(tailEl);
					}
					res.add(head);
				}
			}
			return res;
		}
		return res;
	}
	
	/**
	 * Each member of sequences is a list of 1-based positions in start which must stay together, in that order.
	 * The groups, together with each position not in any group, are permuted as units,
	 * so the number of return values = (number of units)!
	 * With fewer than two sequences only start itself is returned.
	 * @param <T>
	 * @param start
	 * @param sequences
	 * @return
	 */
	public static<T> Vector<Vector<T>> constrainedPermutations(Vector<T> start, Vector<int[]> sequences)throws Exception{
		// Example: start [A,B,C,D] with sequences [1,2] and [4] gives the units [A,B], [D], [C],
		// so 3! = 6 flattened orders, such as A B D C and C D A B.
		Vector<Vector<T>> toPermute = new Vector<Vector<T>>();
		if (sequences.size()<2){
			toPermute.add(start);
			return toPermute;
		}
		Hashtable<Integer,String> used = new Hashtable<Integer,String>();
		for (int[] seq:sequences){
			Vector<T> group = new Vector<T>();
			for (int iv:seq){
				// Positions are marked as used before the range check, but an out-of-range
				// position throws anyway, so the mark has no effect.
				used.put(iv, "");
				int pos = iv-1;
				if (pos<0||pos>(start.size()-1)){
					throw new Exception("Invalid position "+(pos+1)+" in order list");
				}
				group.add(start.get(pos));
			}
			toPermute.add(group);
		}
		// Ungrouped positions are added after all groups, in their original order, as one-element
		// units.
		for (int i=0;i<start.size();i++){
			Integer iv = i+1;
			if (used.get(iv)==null){
				Vector<T> soloGroup = new Vector<T>();
				soloGroup.add(start.get(i));
				toPermute.add(soloGroup);
			}
		}
		Vector<Vector<Vector<T>>> permuted = permutations(toPermute);
		Vector<Vector<T>> result = new Vector<Vector<T>>();
		for (Vector<Vector<T>> onePerm:permuted){
			Vector<T> flatPerm = new Vector<T>();
			for (Vector<T> permGroup:onePerm){
				for (T el:permGroup){
					flatPerm.add(el);
				}
			}						
			result.add(flatPerm);
		}

		return result;
	}
	
	/**
	 * Numbers the tree in preorder: f takes id, each child subtree is numbered from the next free
	 * id, and the id after the last one used is returned. A root with two leaf children, starting
	 * at "n1", gives n1, n2, n3 and returns "n4".
	 */
	public static String markIds(FSNode f,String id){
		f.setGenId(id);
		String nextId = makeNextId(id);
		for (FSNode child: f.getChildren()){
			nextId = markIds(child,nextId);
		}
		return nextId;
	}
	
	/**
	 * Keeps the first character and adds one to the integer in the rest, so "n9" becomes "n10";
	 * the rest must parse as an int or a NumberFormatException is thrown.
	 */
	private static String makeNextId(String id){
		String start = id.substring(0,1);
		int rest = Integer.parseInt(id.substring(1))+1;
		return start+Integer.toString(rest);
	}
	
	/**
	 * Rewrites the order lists that contain position oldPos+1: if added, that position becomes newPos+1;
	 * otherwise it is dropped from lists longer than two, and shorter matching lists are discarded.
	 */
	public static Vector<int[]> updateOrders(Vector<int[]> orders,int oldPos,int newPos,boolean added){
		// Example: order [1,3,5] with oldPos 2 becomes [1,7,5] when added with newPos 6, and [1,5]
		// when not added. Orders without the position are passed on as the same arrays.
		Vector<int[]> newOrders = new Vector<int[]>();
		for (int[] order:orders){
			boolean matched = false;
			for (int pos=0;pos<order.length;pos++){
				if ((oldPos+1)== order[pos]){
					matched = true;
				}
			}
			if (! matched){
				newOrders.add(order);
				continue;
			}
			if (matched){
				if (added){
					int[] newOrder = new int[order.length];
					for (int i=0;i<order.length;i++){
						if (order[i]==(oldPos+1)){
							newOrder[i]=(newPos+1);
						}
						else newOrder[i]=order[i];
					}
					newOrders.add(newOrder);
					continue;
				}
				if ((!added)&&(order.length>2)){
					int[] newOrder = new int[order.length-1];
					int j = 0;
					for (int i=0;i<order.length;i++){
						if (order[i]==(oldPos+1) || order[i]==(oldPos+1))continue;
						else {
							newOrder[j]=order[i];
							j++;
						}
					}
					newOrders.add(newOrder);
				}
			}
		}
		return newOrders;
	}
	
	/**
	 * A separator follows every element, including the last: [a,b] gives "a-b-".
	 */
	public static String serial(Vector<String> sv){
		String r = "";
		for (String s:sv){
			r=r+s+"-";
		}
		return r;
	}

	/**
	 * True when any of the node's sound sequences holds s as a contiguous run.
	 */
	public static boolean containsSequence(FSNode f,Vector<String> s){
		boolean cont = false;
		Vector<Vector<String>> pv = f.getSounds();
		for (Vector<String>p:pv){
			if (includes(p,s))cont = true;
		}
		return cont;
	}
	
	/**
	 * Contiguous match: each window of s1 as long as s2 is compared in turn, and once one matches
	 * the guard skips the rest. [a,b,c] includes [b,c] at window 1, and an empty s2 matches at
	 * once.
	 */
	public static boolean includes(Vector<String> s1,Vector<String> s2){
		boolean includes = false;
		if (s1.size()>(s2.size()-1)){
			for (int i=0;i<(s1.size()-s2.size()+1);i++){
				if (!includes){
					includes = true;
					for (int j=0;j<s2.size();j++){
						if (! s1.get(i+j).equals(s2.get(j))){
							includes = false;
						}
					}
				}
			}
			return includes;
		}
		return includes;
	}
	
	/**
	 * Only words that occur in exSounds are used. Words with no end overlap with any other such
	 * word, in either direction, cannot compete for the same sounds, so they are cut out greedily.
	 * The rest go to the exhaustive search in bestPartSplit.
	 */
	public static Vector<Vector<String>> bestPartition(Vector<String> exSounds,Vector<Vector<String>> allWords,boolean keepWords){
		Vector<Vector<String>> split = new Vector<Vector<String>>();
		split.add(exSounds);
		Vector<Vector<String>> pWords = new Vector<Vector<String>>();
		for (Vector<String> word:allWords){
			if (includes(exSounds,word)){
				pWords.add(word);
			}
		}
		//set q and r words
		Vector<Vector<String>> qWords = new Vector<Vector<String>>();
		Vector<Vector<String>> rWords = new Vector<Vector<String>>();
		for (Vector<String> w:pWords){
			boolean clean = true;
			for (Vector<String> x:pWords){
				// Equal sequences are skipped, since any sequence fully overlaps itself.
				if (! equalString(w,x)){
					if (endOverlap(w,x))clean = false;
					if (endOverlap(x,w))clean = false;
				}
			}
			if (clean)qWords.add(w);
			else 
				rWords.add(w);
		}		
		for (Vector<String> w:qWords ){
			split = partition(split,w,keepWords);
		}
		// The split can become empty when the greedy words consume every sound and keepWords is
		// false.
		if (split.size()>0)
			split = bestPartSplit(split,rWords,keepWords);
		
		return split;
	}
	
	/**
	 * start with no r parts in. Get score for every subset of r-parts
	 * retain best
	 * need 2^n splits for n r-words
	 */
	public static Vector<Vector<String>> bestPartSplit(Vector<Vector<String>> split,Vector<Vector<String>> rWords,boolean keepWord){
		// Bit j of trial t selects rWords[j], and the score is the number of sounds left
		// uncovered. For split [[a,b,c]] and rWords [a,b], [b,c], trial 0 scores 3 while trials 1,
		// 2 and 3 each score 1. Trial 1 wins, because only a strictly lower score replaces the
		// best.
		Vector<Vector<String>> best = new Vector<Vector<String>>();
		// A trial replaces the starting value only if it scores below 1000; when none does, best
		// stays empty and no r-word is marked as used.
		int bestScore = 1000;
		int s = rWords.size();
		int[] use = new int[s];
		int[] bestUse = new int[s];
		int trials = 1;
		for (int i=0;i<s;i++){
			trials = trials*2;
		}
		for (int t=0;t<trials;t++){
			// Each trial starts from a fresh copy of split, so one trial's cuts do not carry into
			// the next.
			Vector<Vector<String>> sp = vClone(split);
			int tp = t;
			for (int j=0;j<s;j++){
				if (tp > 2*(tp/2)){
					use[j]=1;
				}
				else {
					use[j]=0;
				}
				tp=tp/2;
			}
			for (int j=0;j<s;j++){
				if (use[j]==1){
					sp = partition(sp,rWords.get(j),false);// do not retain r words in the split
				}
			}
			int score = 0;
			for (Vector<String> part:sp){
				score += part.size();
			}
			if (score < bestScore){
				bestScore = score;
				best = sp;
				for (int i=0;i<s;i++){
					bestUse[i]=use[i];
				}
			}
		}
		
		// The winning choice is applied again to the original split, this time keeping the r-words
		// as parts; if no r-word was chosen, the caller's split is returned as it is.
		if (keepWord){
			best = split;
			for (int j=0;j<s;j++){
				if (bestUse[j]==1){
					best = partition(best,rWords.get(j),true);
				}
			}
		}
		return best;
	}
	
	/**
	 * Drops any word that is exactly some listed word u followed by some listed word v, where u
	 * and v may be the same word. With [a], [b], [a,b], [a,a], both [a,b] and [a,a] are dropped.
	 * If the list holds an empty sequence, every word matches as the empty u followed by itself,
	 * so all are dropped.
	 */
	public static Vector<Vector<String>> removeConcatenations(Vector<Vector<String>> wordSounds){
		Vector<Vector<String>> newSounds = new Vector<Vector<String>>();
		for (Vector<String> word:wordSounds){
			boolean removeW = false;
			for (Vector<String> u:wordSounds){
				// includes guarantees u is no longer than word, so the prefix check below stays
				// within range.
				if (includes(word,u)){
					boolean startU = true;
					for (int i=0;i<u.size();i++){
						if (!word.get(i).equals(u.get(i))){
							startU = false;
						}
					}
					if (startU){
						for (Vector<String> v:wordSounds){
							if (includes(word,v)){
								// Lengths must add up exactly, so the indexes word.get(u.size()+i)
								// stay within range.
								if (u.size()+v.size()==word.size()){
									boolean endV = true;
									for (int i=0;i<v.size();i++){
										if (!word.get(u.size()+i).equals(v.get(i))){
											endV = false;
										}
									}
									if (endV)removeW = true;
								}
							}
						}
					}
				}
			}
			if (! removeW)newSounds.add(word);
		}
		return newSounds;
	}
	
	/**
	 * true if some ending of s1 equals the start of s2 of the same length
	 */
	public static boolean endOverlap(Vector<String> s1,Vector<String> s2){
		// Tries overlap lengths 1 up to the shorter length and stops trying once one matches.
		// [x,a,b] and [a,b,c] overlap at length 2, and two equal sequences always overlap at their
		// full length.
		boolean olap = false;
		int max = Math.min(s1.size(), s2.size());
		for (int i=1;i<max+1;i++){
			if (!olap){
				olap = true;
				for (int j=0;j<i;j++){
					if (! s2.get(j).equals(s1.get(s1.size()+j-i)))olap=false;
				}
			}
		}
		return olap;
	}
	
	/**
	 * Sequences without w pass through as the same objects; each one that contains w is replaced
	 * in place by its pieces from splitPart.
	 */
	public static Vector<Vector<String>> partition(Vector<Vector<String>> starter,Vector<String> w,boolean keepWord){
		Vector<Vector<String>> res = new Vector<Vector<String>>();
		for (Vector<String> seq:starter){
			if (!includes(seq,w)){
				res.add(seq);
				continue;
			}
			Vector<Vector<String>> r = splitPart(seq,w,keepWord);
			for (Vector<String> s:r){
				res.add(s);
			}
		}
		return res;
	}
	
	/**
	 * splits seq into the parts around occurrences of w, adding w itself as a part if keepWord
	 */
	public static Vector<Vector<String>> splitPart(Vector<String> seq,Vector<String> w,boolean keepWord){
		// Example: seq [a,b,c,a,b] with w [a,b] gives [[c]], or [[a,b],[c],[a,b]] when keepWord is
		// set. If w is longer than seq, max is not positive and seq is returned as one copied
		// part.
		Vector<Vector<String>> res = new Vector<Vector<String>>();
		int max = seq.size()-w.size()+1;
		int last = 0;
		for (int s=0;s<max;s++){
			boolean matches = true;
			for (int p=0;p<w.size();p++){
				if (! w.get(p).equals(seq.get(s+p)))matches = false;
			}
			if (matches){
				if (s>last){
					Vector<String> part = new Vector<String>();
					for (int i=last;i<s;i++){
						part.add(seq.get(i));
					}
					res.add(part);
				}
				if (keepWord)res.add(w);
				// Moves past the matched run, so overlapping occurrences of w are not matched
				// again; the loop's s++ then lands on the first element after it.
				last = s + w.size();
				s = last - 1;
			}
		}
		if (last<seq.size()){
			Vector<String> part = new Vector<String>();
			for (int i=last;i<seq.size();i++){
				part.add(seq.get(i));
			}
			res.add(part);
		}
		return res;
	}
	
	/**
	 * Copies both vector levels, so the copy's lists can be changed without touching svv; the
	 * strings themselves are shared.
	 */
	public static Vector<Vector<String>> vClone(Vector<Vector<String>> svv){
		Vector<Vector<String>> vc = new Vector<Vector<String>>();
		for (Vector<String>sv:svv){
			Vector<String> c = new Vector<String>();
			for (String s:sv){
				c.add(s);
			}
			vc.add(c);
		}
		return vc;
	}
	
	/**
	 * True only for the same length with element-wise equal strings.
	 */
	public static boolean equalString(Vector<String> s1,Vector<String> s2){
		boolean eq = false;
		if (s1.size() == s2.size()){
			eq = true;
			for (int i=0;i<s1.size();i++){
				if (! s1.get(i).equals(s2.get(i)))eq = false;
			}
			return eq;
		}
		return eq;
	}
	
	public static boolean startsWith(Vector<String> whole,Vector<String> part){
		boolean starts = false;
		if (whole.size()>=part.size()){
			starts = true;
			for (int p=0;p<part.size();p++){
				if (! whole.get(p).equals(part.get(p)))starts = false;
			}
			return starts;
		}
		return starts;
	}

	/**
	 * d is the offset where the suffix would start: [a,b,c] ends with [b,c] at d=1.
	 */
	public static boolean endsWith(Vector<String> whole,Vector<String> part){
		boolean ends = false;
		if (whole.size()>=part.size()){
			ends = true;
			int d = whole.size() - part.size();
			for (int p=0;p<part.size();p++){
				if (! whole.get(p+d).equals(part.get(p)))ends = false;
			}
			return ends;
		}
		return ends;
	}

	/**
	 * Returns the first index where s2 occurs in s1, since the guard stops later windows from
	 * overwriting it, or -1 when s2 does not occur or is longer than s1. An empty s2 gives 0.
	 */
	public static int startIndex(Vector<String> s1,Vector<String> s2){
		boolean includes = false;
		int start = -1;
		for (int i=0;i<(s1.size()-s2.size()+1);i++){
			if (!includes){
				includes = true;
				for (int j=0;j<s2.size();j++){
					if (! s1.get(i+j).equals(s2.get(j))){
						includes = false;
					}
				}
				if (includes)start = i;
			}
		}
		return start;
	}
	
	/**
	 * end is inclusive: subVector(s,1,2) returns elements 1 and 2.
	 */
	public static Vector<String> subVector(Vector<String> s,int start,int end){
		Vector<String> res = new Vector<String>();
		for (int i=start;i<end+1;i++){
			res.add(s.get(i));
		}
		return res;
	}
	
	/**
	 * No break, so with repeats the last match wins: ["x","y","x"] with "x" gives 2; -1 when
	 * absent.
	 */
	public static int indexOf(String[] vals,String val){
		int pos = -1;
		for (int i=0;i<vals.length;i++){
			if (val.equals(vals[i]))pos = i;
		}
		return pos;
	}

	public static boolean inVector(String name, Vector<String> names){
		boolean res = false;
		for (String cand:names){
			if (cand.equals(name))res = true;
		}
		return res;
	}

	/**
	 * A null array counts as empty and gives false.
	 */
	public static boolean inArray(int val,int[] vals){
		boolean res = false;
		if (vals!=null){
			for (int v:vals){
				if (v==val)res = true;
			}
			return res;
		}
		return res;
	}

	/**
	 * Treats the array as a set. A null array gives [index], an index already present returns the
	 * same array, and any other index returns a new array with index appended: [3,5] and 7 give
	 * [3,5,7].
	 */
	public static int[] mergeInArray(int[] indices,int index){
		int[] newInd = null;
		boolean found = false;
		if (indices == null){
			newInd = new int[1];
			newInd[0]= index;
			found = true;
		}
		else if (indices != null) { 
			for (int i=0;i<indices.length;i++){
				if (index==indices[i])found = true;
			}
			if (found){
				newInd = indices;
			}
		}
		if (indices != null){
			if (! found){
				newInd = new int[indices.length + 1];
				for (int j=0;j<indices.length;j++){
					newInd[j]=indices[j];
				}
				newInd[indices.length]=index;
				return newInd;
			}
		}
		return newInd;
	}
	
	/**
	 * Removes only the space character; tabs and line breaks are kept.
	 */
	public static String removeSpaces(String text){
		String noSpace = "";
		char[] ca = new char[1];
		for (int c=0;c<text.length();c++){
			char ch= text.charAt(c);
			ca[0]=ch;
			if (ch!=' ')
				noSpace = noSpace+new String(ca);

		}
		return noSpace;
	}

	/**
	 * Each element is preceded by a dot: [a,b] gives ".a.b".
	 */
	public static String oneString(Vector<String> ss){
		String one = "";
		for (String s:ss){
			one = one+"."+s;
		}
		return one;
	}
	
	/**
	 * Only direct child elements; text, comment and other node kinds are skipped.
	 */
	public static Vector<Element> childElements(Element el){
		Vector<Element> res = new Vector<Element>();
		NodeList nodes = el.getChildNodes();
		for (int i = 0;i<nodes.getLength();i++){
			Node nd = nodes.item(i);
			if (nd instanceof Element){
				Element eg = (Element)nd;
				res.addElement(eg);
			}
		}
		return res;
	}

	/**
	 * Compares the local part of each child's name, so a prefixed and an unprefixed child with the
	 * same local name both match.
	 */
	public static Vector<Element> namedChildElements(Element el, String lName ){
		Vector<Element> nc = new Vector<Element>();
		Iterator<Element> it = childElements(el).iterator();
		while (it.hasNext()){
			Element en = it.next();
			if (Util.getLocalName(en).equals(lName))nc.addElement(en);
		}
		return nc;
	}

	public static Element firstNamedChild(Element el, String lName) throws Exception{
		Vector<Element> els = namedChildElements(el,lName );
		if (els.size()==0)
			throw new Exception("Element "+Util.getLocalName(el)+ " has no child element "+lName);
		return els.get(0);
	}
	
	/**
	 * Keeps the last token after splitting the node name on colons: "x:y" gives "y", and a name
	 * with no colon is returned whole.
	 */
	public static String getLocalName(Node el){
		String locName = "";
		StringTokenizer st = new StringTokenizer(el.getNodeName(),":");
		while (st.hasMoreTokens()){
			locName = st.nextToken();
		}
		return locName;		
	}
	
	/**
	 * Keys are the attribute names as getName returns them, so a prefix stays in the key.
	 */
	public static Hashtable<String,String> getAllAttributes(Element fromEl){
		Hashtable<String,String> allAtts = new Hashtable<String,String>();
		for (int a=0;a<fromEl.getAttributes().getLength();a++){
			Attr at = (Attr)fromEl.getAttributes().item(a);
			allAtts.put(at.getName(),at.getValue());
		}
		return allAtts;
	}

	/**
	 * Joins the data of the direct text children that contain at least one character other than
	 * space, tab or newline; text inside child elements is not included. normalize first merges
	 * adjacent text nodes, which changes the element in place. On a failure the error is printed
	 * and the text gathered so far is returned.
	 */
	public static String getText(Element el){
		String res = "";
		if (el !=null) {
			try {
				el.normalize();
				NodeList nodes = el.getChildNodes();
				for (int i = 0;i<nodes.getLength();i++){
					if (nodes.item(i) instanceof Text){
						Text text = (Text) nodes.item(i);
						if (! text.isElementContentWhitespace()){
							String tData = text.getData();
							StringTokenizer nonWhiteSpace = new StringTokenizer(tData,"\n \t");
							if (nonWhiteSpace.countTokens()>0)res = res + tData;
						}
					}
				} 
				return res;}
				catch (Exception e){
					System.out.println("Text failure: "+e.getMessage());
				}
			}
		return res;
	} 

	/**
	 * keeps the parser from fetching external entities and DTDs
	 */
	private static void disableExternalEntities(DocumentBuilderFactory builderFac) throws ParserConfigurationException{
		// setFeature throws ParserConfigurationException if the parser does not support a feature;
		// callers pass that to notify.
		builderFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builderFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builderFac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}

	/**
	 * The file stream is closed by try-with-resources. Each failure caught is rethrown by notify
	 * with the file location, so a normal return always carries the parsed root.
	 */
	public static Element getRootElement(String location) throws Exception{
		Element root = null;
		try (FileInputStream fi = new FileInputStream(location)) {
			DocumentBuilderFactory builderFac = DocumentBuilderFactory.newInstance();
			builderFac.setNamespaceAware(true);
			disableExternalEntities(builderFac);
			root = builderFac.newDocumentBuilder().parse(fi).getDocumentElement();
		}
		catch (SAXException ex){notify(location,ex);}
		catch (FileNotFoundException ex){notify(location,ex);}
		catch (IOException ex){notify(location,ex);}
		catch (ParserConfigurationException ex){notify(location,ex);}
		return root;
	}
	
	public static Element getRootElement(InputStream fi) throws Exception{
		return getDocument(fi).getDocumentElement();
	}
	
	/**
	 * The caller owns the stream; it is read but not closed here.
	 */
	public static Document getDocument(InputStream fi) throws Exception{
		Document doc = null;
		try {
			DocumentBuilderFactory builderFac = DocumentBuilderFactory.newInstance();
			builderFac.setNamespaceAware(true);
			disableExternalEntities(builderFac);
			doc = builderFac.newDocumentBuilder().parse(fi);
		}
		catch (SAXException ex){notify("Input Stream",ex);}
		catch (FileNotFoundException ex){notify("Input Stream",ex);}
		catch (IOException ex){notify("Input Stream",ex);}
		catch (ParserConfigurationException ex){notify("Input Stream",ex);}
		return doc;
	}

	/**
	 * Opens the file and closes it after parsing; a failure to open the file is reported through
	 * notify.
	 */
	public static Document getDocument(String location)throws Exception{
		try (FileInputStream fi = new FileInputStream(location)) {
			return getDocument(fi);
		}
		catch (IOException ex){notify("Input Stream",ex);}
		return null;
	}
	
	/**
	 * Always throws; the parse helpers depend on this so they never return after a failure.
	 */
	private static void notify(String location,Exception ex) throws Exception{
		throw new Exception("Exception getting XML root element from "+location+"; "+ex.getMessage());
	}
	
	/**
	 * DOM errors such as an invalid element name are rethrown with the name in the message.
	 */
	public static Element newElement(Document outDoc,String name) throws Exception{
		Element ei = null;
		try {
			ei = outDoc.createElement(name);
			return ei;
		}
		catch (Exception e){
			throw new Exception("Exception creating element '"+name+"'. "+e.getMessage());
		}
	}
	
	public static Element textElement(Document outDoc,String name,String text)throws Exception{
		Element en = null;
		try {
			en = newElement(outDoc,name);
			Text t = outDoc.createTextNode(text);
			en.appendChild(t);
			return en;
		}
		catch (Exception e){
			throw new Exception("Exception creating text-filled element '"+name+"'. "+e.getMessage());
		}
	}
	
	/**
	 * The comment becomes the last child of el.
	 */
	public static void addComment(Document outDoc, Element  el, String cText){
		Comment com = outDoc.createComment(cText);
		el.appendChild(com);
	}
	
	/**
	 * Creates an empty, namespace-aware document with no root element yet.
	 */
	public static Document makeOutDoc() throws Exception{
		Document outDoc = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			outDoc = db.newDocument();
			return outDoc;
		}
		catch (ParserConfigurationException pce){
			throw new Exception("Parser Config exception: "+pce.getMessage());
		}
	}
	
	/**
	 * Formatting inserts whitespace text nodes into outDoc itself, so the document stays changed
	 * after the call. The identity transformer then serializes it unchanged to the file.
	 */
	public static void writeOutput(Document outDoc,String fileName, boolean isFormatted) throws Exception{
		if (isFormatted) addFormatting(outDoc);
		try {
			TransformerFactory tf = TransformerFactory.newInstance();	
			Transformer t = tf.newTransformer();
			Source src = new DOMSource (outDoc);
			Result dest = new StreamResult (new File(fileName));
			t.transform(src,dest);
		}
		catch (TransformerConfigurationException tce) {
			throw new Exception("Transform Config exception: "+tce.getMessage());
		}
		catch (TransformerException te) {
			throw new Exception("Transform exception: "+te.getMessage());
		}
	}

	/**
	 * Same as writeOutput but to a stream the caller owns and must close; formatting changes Doc
	 * in place.
	 */
	public static void writeToStream(Document Doc, OutputStream stream, boolean formatted)throws Exception{
		if (formatted)addFormatting(Doc,Doc.getDocumentElement(),"");
		try {
			TransformerFactory tf = TransformerFactory.newInstance();	
			Transformer t = tf.newTransformer();
			Source src = new DOMSource (Doc);
			Result dest = new StreamResult (stream);
			t.transform(src,dest);
		}
		catch (TransformerConfigurationException tce) {
			throw new Exception("Transform Config exception: "+tce.getMessage());
		}
		catch (TransformerException te) {
			throw new Exception("Transform exception: "+te.getMessage());
		}
	}
	
	/**
	 * The stylesheet file is closed once the transformation is done; a missing stylesheet is
	 * reported with its own message.
	 */
	public static void writeFormattedOutput(Document outDoc,String fileName,String xslFilename) throws Exception{
		try (FileInputStream xsl = new FileInputStream(xslFilename)) {
			StreamSource xsltSource = new StreamSource(xsl);
			Result dest = new StreamResult (new File(fileName));
			writeFormattedOutputFromXSLSource(outDoc,dest,xsltSource);
		}
		catch (FileNotFoundException e){
			throw new Exception("Transform file not found exception: "+e.getMessage());
		}
	}
	
	/**
	 * The stylesheet stream is read but not closed here.
	 */
	public static void writeTransformedOutput(Document outDoc,String fileName,InputStream xslStream) throws Exception{
		StreamSource xsltSource = new StreamSource(xslStream);
		Result dest = new StreamResult (new File(fileName));
		writeFormattedOutputFromXSLSource(outDoc,dest,xsltSource);

	}

	/**
	 * The DOMResult has no node of its own, so the transformer builds a new node and that node is
	 * returned.
	 */
	public static Node makeTransformedOutput(Document outDoc,Node xslNode) throws Exception{
		DOMSource xsltSource = new DOMSource(xslNode);
		DOMResult dest = new DOMResult();
		writeFormattedOutputFromXSLSource(outDoc,dest,xsltSource);
		return dest.getNode();
	}

	
	/**
	 * Compiles the stylesheet into Templates on every call, then transforms outDoc into dest.
	 */
	public static void writeFormattedOutputFromXSLSource(Document outDoc,Result dest,Source xsltSource) throws Exception{
		try {
			TransformerFactory tf = TransformerFactory.newInstance();	
			Source src = new DOMSource (outDoc);
			Templates xslt = tf.newTemplates(xsltSource);
			Transformer trans = xslt.newTransformer();
			trans.transform(src,dest);
		}
		catch (TransformerConfigurationException tce) {
			throw new Exception("Transform Config exception: "+tce.getMessage());
		}
		catch (TransformerException te) {
			throw new Exception("Transform exception: "+te.getMessage());
		}

	}

	/**
	 * The root element must have at least one child, because the recursive step reads its first
	 * child's type at once.
	 */
	protected static void addFormatting(final Document outDoc){
		addFormatting(outDoc,outDoc.getDocumentElement(),"");
	}
	
	/**
	 * Inserts a newline plus one more tab before each non-text child that is not already preceded
	 * by a text node, and after the last child if that child is an element. <a><b/><c/></a>
	 * becomes <a>, newline and tab, <b/>, newline and tab, <c/>, newline, </a>. Text nodes are
	 * left as they are.
	 */
	private static void addFormatting(final Document doc,final Node current,String indent){
		Node child = current.getFirstChild();
		boolean newLineBefore = (child.getNodeType() == Node.TEXT_NODE);
		Node nextChild;
		String childIndent = indent+"\t";
		while (child != null){
			// The next sibling is read before any insert or append, so nodes added in this pass
			// are not visited again.
			nextChild = child.getNextSibling();
			if (child.getNodeType() != Node.TEXT_NODE){
				if (! newLineBefore)current.insertBefore(doc.createTextNode("\n"+childIndent), child);
				// Only children with children of their own are recursed into, so the first-child
				// read above is never null in recursive calls.
				if (child.hasChildNodes()) addFormatting(doc,child,childIndent);
				if (nextChild == null) current.appendChild(doc.createTextNode("\n"+indent));
			}
			newLineBefore = (child.getNodeType() == Node.TEXT_NODE);
			child =  nextChild;
		}
	}

	/**
	 * Returns an open stream; closing it is the caller's job.
	 */
	public static FileInputStream getTextFile(String location) throws Exception{
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(location);
			return fi;
		}
		catch (Exception ex){
			throw new Exception("Cannot read text file at '"+location+"': "+ex.getMessage());
		}
	}

	/**
	 * Decodes with the platform default charset; readLine strips the line terminators, so each
	 * entry is one line's text.
	 */
	public static Vector<String> textLines(String location) throws Exception{
		Vector<String> lines = new Vector<String>();
		FileInputStream fiz = getTextFile(location);
		InputStreamReader isr = new InputStreamReader(fiz);
		LineNumberReader lnr = new LineNumberReader(isr);
		try {
			String line = lnr.readLine();
			while (line != null){
				lines.add(line);
				line = lnr.readLine();
			}
			lnr.close();
			return lines;
		}
		catch (Exception ex){
			throw new Exception("Failure reading read text file at '"+location+"': "+ex.getMessage());
		}
	}

	/**
	 * previous is shown as the initial value; the result is null if the dialog is cancelled.
	 */
	public static String getShortUserInput(String title, JFrame frame,String previous) {
		String s = (String) JOptionPane.showInputDialog(
				frame,
				null,
				title,				
				JOptionPane.PLAIN_MESSAGE,
				null,         
				null,
				previous);
		return s;
	}
	
	public static boolean getYesNo(String title, JFrame frame){
		Object [] options = {"Yes","No"};
		int choice = JOptionPane.showOptionDialog(frame,null,title,JOptionPane.YES_NO_OPTION,JOptionPane.PLAIN_MESSAGE,null,options,null);
		// Only the Yes button gives true; No, or closing the dialog, gives false.
		if (choice == JOptionPane.YES_OPTION )return true;
		return false;
	}

	/**
	 * Overwrites the file; each row, the last included, ends with CR LF and is encoded with the
	 * platform default charset.
	 */
	public static void writeTextFile(String location,Vector<String> textRows)throws Exception{
		try {
			FileOutputStream fo = new FileOutputStream(location);
			for (int i=0;i<textRows.size();i++){
				String row = textRows.get(i);
				fo.write(row.getBytes());
				fo.write(newLine);
			}
			fo.close();
		}
		catch (Exception ex){
			ex.printStackTrace();
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * CR LF bytes, shared by writeTextFile and nl.
	 */
	private static byte[] newLine = {(byte)0x0d, (byte)0x0a};
	
	/**
	 * Write errors are printed through message instead of thrown, so the caller cannot tell the
	 * line was lost; nnl and quoted do the same.
	 */
	public static void nl(String s, OutputStream fo){
		try {
			fo.write(s.getBytes());
			fo.write(newLine);
		}
		catch (IOException e){
			message("Exception writing line '"+s+"': "+e.getMessage());
		}
	}

	public static void nnl(String s, OutputStream fo){
		try {
			fo.write(s.getBytes());
		}
		catch (IOException e){
			message("Exception writing line '"+s+"': "+e.getMessage());
		}
	}
	
	public static void quoted(String s, FileOutputStream fo){
		byte[] quote={0x22};
		try {
			fo.write(quote);
			fo.write(s.getBytes());
			fo.write(quote);
		}
		catch (IOException e){
			message("Exception writing quoted string '"+s+"': "+e.getMessage());
		}
	}
	
	/**
	 * do a gc and get up-to-date memory values
	 */
	public static void macroMemoryMessage(String place, int index){
		Runtime rt = Runtime.getRuntime();
		// Sizes are in decimal megabytes and truncated to int; used is total minus free.
		int m1 = (int)(rt.maxMemory()/1000000.0);
		int t1 = (int)(rt.totalMemory()/1000000.0);
		int f1 = (int)(rt.freeMemory()/1000000.0);
		int u1 = t1 - f1;
		// gc is only a request to the JVM, so the after values may not differ from the before
		// values.
		rt.gc();
		int m2 = (int)(rt.maxMemory()/1000000.0);
		int t2 = (int)(rt.totalMemory()/1000000.0);
		int f2 = (int)(rt.freeMemory()/1000000.0);
		int u2 = t2 - f2;		
		message("\nMemory MB at "+place+"("+index+") before gc - max:"+m1+"; total: "+t1+"; used: "+u1+"; free: "+f1);
		message("After gc - max:"+m2+"; total: "+t2+"; used: "+u2+"; free: "+f2);
	}
	
	public static void showMem(int index){
		Runtime rt = Runtime.getRuntime();
		long m1 = rt.maxMemory();
		long t1 = rt.totalMemory();
		long f1 = rt.freeMemory();
		long u1 = t1 - f1;
		message("Memory at ("+index+") - max:"+m1+"; total: "+t1+"; used: "+u1+"; free: "+f1);
	}
	
	public static int freeBefore(){
		Runtime rt = Runtime.getRuntime();
		int f1 = (int)(rt.freeMemory());
		return f1;
	}
	
	/**
	 * before is expected to come from freeBefore. Once more than a million bytes seem used, a gc
	 * is requested and the figure taken again, with "(gc)" added to the message; a negative value
	 * means more memory is free than before.
	 */
	public static void freeUsed(int before,String place){
		Runtime rt = Runtime.getRuntime();
		String garbage = "";
		int used = before - (int)(rt.freeMemory());
		if (used>1000000){
			rt.gc();
			used = before - (int)(rt.freeMemory());
			garbage = "(gc)";
		}
		if (used!=0)message("Free memory used in "+place+garbage+" : "+ used+" bytes");
	}
	
	/**
	 * Heap in use after a gc request, in bytes.
	 */
	public static long memory(){
		Runtime rt = Runtime.getRuntime();
		rt.gc();
		long used = rt.totalMemory()-rt.freeMemory();
		return used;
	}
	
	/**
	 * Inverse-CDF sampling: the Poisson probabilities m^i e^-m / i! are added until their sum
	 * passes a uniform draw. For m=1 and a draw of 0.5, the sum is 0.368 at i=0 and 0.736 at i=1,
	 * so 1 is returned. Draws never passed within 30 terms return 30.
	 */
	public static int poisson(double m){
		double prob = Math.random();
		double pSum = 0.0;
		double ex =  Math.exp(-m);
		double pow = 1.0;
		double fact = 1.0;
		for (int i=0;i<30;i++){
			pSum = pSum+(pow*ex/fact);
			pow = pow * m;
			fact = fact*(i+1);
			if (pSum>prob)return i;
		}
		return 30;
	}

	/**
	 * Returns a new reversed vector; vec is not changed.
	 */
	public static Vector<String> reverse(Vector<String> vec){
		Vector<String> result = new Vector<String>();
		for (int i=0;i<vec.size();i++){
			result.add(vec.get(vec.size()-i-1));
		}
		return result;
	}

	/**
	 * All messages in this class go to standard output.
	 */
	public static void message(String s){System.out.println(s);}

}
